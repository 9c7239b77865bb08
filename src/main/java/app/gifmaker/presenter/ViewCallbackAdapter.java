package app.gifmaker.presenter;

import app.gif.view.StickerListener;

/**
 * StickerListener that keeps its CleanupPresenter so that callbacks can reach it.
 */
public class ViewCallbackAdapter implements StickerListener {
    public final CleanupPresenter presenter;

    public ViewCallbackAdapter(CleanupPresenter presenter) {
        this.presenter = presenter;
    }
}
