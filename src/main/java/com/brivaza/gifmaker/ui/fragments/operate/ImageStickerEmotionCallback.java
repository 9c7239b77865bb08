/*
 * Links the emotion picker to the host screen for an ImageStickerFragment. A chosen item is either
 * added by name as a sticker on the main sticker view or handed to saveGif, and in both cases the
 * fragment is then closed through its MainFragmentCallback listener.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.fragments.emotion.BaseEmotionFragment;

import stickerholder.StickerImage;

import sticker2.Sticker;

public class ImageStickerEmotionCallback implements BaseEmotionFragment.EmotionCallback {
    public final ImageStickerFragment fragment;

    public ImageStickerEmotionCallback(ImageStickerFragment imageStickerFragment) {
        fragment = imageStickerFragment;
    }

    @Override
    public void addEmotionByName(String name) {
        // With no listener nothing happens and the fragment stays open. The listener must be a
        // MainFragmentCallback, or the cast throws.
        if (fragment.listener != null) {
            MainFragmentCallback callback = (MainFragmentCallback) fragment.listener;
            Sticker sticker = callback.mainActivity.stickerView.addGifSticker(name);
            if (sticker != null) {
                callback.mainActivity.modeController.onStickerAdded(sticker);
            }
            ((MainFragmentCallback) fragment.listener).closeFragment(fragment);
        }
    }

    @Override
    public void addEmotionBean(StickerImage emotion) {
        if (fragment.listener != null) {
            ((MainFragmentCallback) fragment.listener).saveGif(emotion);
            ((MainFragmentCallback) fragment.listener).closeFragment(fragment);
        }
    }
}
