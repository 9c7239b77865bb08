package app.gifmaker.presenter;

import app.gif.view.StickerAnimationView;

import java.util.List;

/**
 * Passes the loaded sticker animations to the view, or drops them if no view is attached.
 */
public class ListConsumer implements sa.g_2 {
    public final ListPresenter presenter;

    public ListConsumer(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        List list = (List) value;
        StickerAnimationView animationView = (StickerAnimationView) this.presenter.view;
        if (animationView != null) {
            animationView.showStickerAnimations(list);
        }
    }
}
