/*
 * Builds the feature list shown to the user, each entry a fixed title with a drawable icon. The
 * fixed entries come first in insertion order, and one more entry is appended only when feed ads
 * can be shown.
 */
package app.editor;

import com.brivaza.adbase.base.AdType;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ad.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class FeatureItem {
    public String title;
    public int iconRes;

    public FeatureItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public static List<FeatureItem> buildFeatureList() {
        List<FeatureItem> IDS = new ArrayList<>();
        IDS.add(new FeatureItem("视频时长更长", R.drawable.ic_vip28));
        IDS.add(new FeatureItem("图片选择数更多", R.drawable.ic_vip27));
        IDS.add(new FeatureItem("贴图无限使用", R.drawable.ic_vip24));
        IDS.add(new FeatureItem("高级压缩算法", R.drawable.ic_vip23));
        // This is checked on every call, so the list has four or five entries depending on the ad
        // state at build time.
        if (AdInfo.INSTANCE.canShowAd(AdType.FEED)) {
            IDS.add(new FeatureItem("广告数量更少", R.drawable.ic_vip22));
        }
        return IDS;
    }
}
