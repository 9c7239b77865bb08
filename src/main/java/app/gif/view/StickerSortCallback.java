/*
 * Callback that loads stickers for a sort, given an ad controller, plus a release call.
 */
package app.gif.view;

import com.brivaza.gifmaker.bean.StickerSortBean;

public interface StickerSortCallback {
    void loadStickers(StickerSortBean sortBean, NativeAdController nativeAdController);

    void release();
}
