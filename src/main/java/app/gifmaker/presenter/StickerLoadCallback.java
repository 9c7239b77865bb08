package app.gifmaker.presenter;

import app.gif.view.NativeAdController;

/**
 * Sticker-load callback that keeps its StickerSortPresenter so that callbacks can reach it.
 */
public class StickerLoadCallback implements NativeAdController {
    public final StickerSortPresenter presenter;

    public StickerLoadCallback(StickerSortPresenter presenter) {
        this.presenter = presenter;
    }
}
