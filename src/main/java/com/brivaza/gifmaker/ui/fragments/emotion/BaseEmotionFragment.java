/*
 * Base for the emotion tabs: it asks BaseFragment for lazy loading and carries the two callbacks
 * that subclasses use to hand chosen stickers back.
 */
package com.brivaza.gifmaker.ui.fragments.emotion;

import com.valdano.library.base.BaseFragment;

public abstract class BaseEmotionFragment extends BaseFragment {

    public EmotionCallback emotionCallback;
    public StickerCallback stickerCallback;

    @Override
    public boolean isNeedLazyLoad() {
        return true;
    }

    public interface EmotionCallback {
        void addEmotionByName(String name);

        void addEmotionBean(stickerholder.StickerImage emotion);
    }

    public interface StickerCallback {

    }
}
