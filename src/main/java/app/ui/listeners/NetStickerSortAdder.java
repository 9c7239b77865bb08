/*
 * RxJava mapping step that appends one fixed category, with type 2 and extra "net_sticker", to the
 * end of the incoming list and returns that same list.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public class NetStickerSortAdder implements Function {

    public final ImageStickerFragment imageStickerFragment;

    public NetStickerSortAdder(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

    @Override
    public Object apply(Object __sortBeans) {

        ArrayList<StickerSortBean> sortBeans = (ArrayList<StickerSortBean>) __sortBeans;

        StickerSortBean sortBean;
        sortBean = new StickerSortBean();
        // Type 2 is not special-cased in StickerTabsCallback, so this category gets an
        // EmotionFragment that receives the bean as its "data" argument.
        sortBean.setType(2);
        sortBean.setName("网络");
        sortBean.setExtra("net_sticker");
        sortBeans.add(sortBean);

        return sortBeans;
    }

}
