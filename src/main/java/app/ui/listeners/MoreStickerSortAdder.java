/*
 * RxJava mapping step that appends one fixed category to the incoming list and returns that list.
 * The category has type 3, a fixed display name and "emotion.json" as its extra.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public class MoreStickerSortAdder implements Function {

    public final ImageStickerFragment imageStickerFragment;

    public MoreStickerSortAdder(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

    @Override
    public Object apply(Object __sortBeans) {

        ArrayList<StickerSortBean> sortBeans = (ArrayList<StickerSortBean>) __sortBeans;

        StickerSortBean sortBean;
        sortBean = new StickerSortBean();
        // StickerTabsCallback checks for type 3 and builds an AdditionalFragment for this tab
        // instead of an EmotionFragment.
        sortBean.setType(3);
        sortBean.setName("更多");
        sortBean.setExtra("emotion.json");
        sortBeans.add(sortBean);

        return sortBeans;
    }

}
