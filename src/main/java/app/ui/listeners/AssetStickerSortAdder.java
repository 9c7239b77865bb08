/*
 * RxJava mapping step that appends one sticker category for each entry listed under the bundled
 * "emotion" asset folder, then returns the same list it received. Each added category has type 0,
 * the entry name as its display name and "emotion/" plus that name as its extra.
 */
package app.ui.listeners;

import android.content.res.AssetManager;

import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.functions.Function;

public class AssetStickerSortAdder implements Function {

    public final ImageStickerFragment imageStickerFragment;

    public AssetStickerSortAdder(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

    @Override
    public Object apply(Object __sortBeans) {

        // The input must be a mutable ArrayList of StickerSortBean, because it is changed in place
        // and handed back rather than copied.
        ArrayList<StickerSortBean> sortBeans = (ArrayList<StickerSortBean>) __sortBeans;
        ImageStickerFragment that = imageStickerFragment;

        StickerSortBean sortBean;
        String dir;
        AssetManager assetManager = that.requireContext().getAssets();

        try {
            String[] names = assetManager.list("emotion");
            if (names != null) {
                for (String name : names) {
                    sortBean = new StickerSortBean();
                    dir = "emotion/" + name;
                    sortBean.setExtra(dir);
                    sortBean.setType(0);
                    sortBean.setName(name);
                    sortBeans.add(sortBean);
                }
            }
        } catch (IOException e) {
            // If listing the assets fails, the exception is only printed and the list is returned
            // with no asset categories added.
            e.printStackTrace();
        }

        return sortBeans;
    }

}
