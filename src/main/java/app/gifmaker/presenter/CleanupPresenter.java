package app.gifmaker.presenter;

import app.gif.view.StickerSortCallback;
import app.mvp.BasePresenter;

public class CleanupPresenter extends BasePresenter {

    public StickerSortCallback player;

    public CleanupPresenter() {
        super(2);
    }

    public void detach() {
        this.view = null;
        // player must be set before detach. It is released after the view is cleared.
        player.release();
    }
}
