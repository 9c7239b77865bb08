/*
 * RxJava mapping step that appends one sticker category for each child of the app's "emotion"
 * directory on device storage, then returns the same list. Each added category has type 1, the
 * child's file name as its display name, and the directory's own name joined to the child name as
 * its extra.
 */
package app.ui.listeners;

import android.util.Log;

import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;
import com.valdano.library.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Function;

public class DirectoryStickerSortAdder implements Function {

    public final ImageStickerFragment imageStickerFragment;

    public DirectoryStickerSortAdder(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

    @Override
    public Object apply(Object __sortBeans) {

        ArrayList<StickerSortBean> sortBeans = (ArrayList<StickerSortBean>) __sortBeans;
        ImageStickerFragment that = imageStickerFragment;

        String directory = FileUtils.getDirectoryPath(that.requireContext(), "emotion", false);
        File file = new File(directory);
        // listFiles returns null when the path is not a listable directory; the null check then
        // leaves the list unchanged. Its order is not guaranteed, so tab order may vary.
        File[] childs = file.listFiles();

        File child;
        StickerSortBean sortBean;
        String name;

        if (childs != null) {
            for (int j = 0; j < childs.length; j++) {
                child = childs[j];
                sortBean = new StickerSortBean();
                sortBean.setName(child.getName());
                sortBean.setType(1);
                // The extra is a relative path. For example, if the directory's last segment is
                // emotion and a child is named cats, the extra is "emotion/cats", which is the
                // same shape as the asset categories' extras.
                name = file.getName() + "/" + child.getName();
                Log.d("ImageStickerFragment", "directory:" + name);
                sortBean.setExtra(name);
                sortBeans.add(sortBean);
            }
        }

        return sortBeans;
    }

}
