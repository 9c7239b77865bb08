/*
 * Takes a list emitted by an RxJava stream and shows it as sticker animations on the presenter's
 * view.
 */
package app.gifmaker.presenter;

import app.gif.view.StickerAnimationView;

import java.util.List;

public class AnimationConsumer implements io.reactivex.functions.Consumer {
    public final StickerAnimationPresenter presenter;

    public AnimationConsumer(StickerAnimationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        List list = (List) value;
        StickerAnimationView animationView = (StickerAnimationView) this.presenter.view;
        // When the presenter holds no view, the list is dropped without being shown.
        if (animationView != null) {
            animationView.showStickerAnimations(list);
        }
    }
}
