package app.gifmaker.presenter;

import app.gif.view.StickerSortCallback;
import app.mvp.BasePresenter;

public class StickerSortPresenter extends BasePresenter {

    public StickerSortCallback source;

    public StickerSortPresenter() {
        super(2);
    }

    public void destroy() {
        this.view = null;
        // source must be set before destroy. It is released after the view is cleared.
        source.release();
    }
}
