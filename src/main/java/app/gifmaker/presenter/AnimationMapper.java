/*
 * An RxJava function that maps each incoming trigger to an animation list loaded from the
 * presenter's listSource.
 */
package app.gifmaker.presenter;

public class AnimationMapper implements io.reactivex.functions.Function {
    public final StickerAnimationPresenter presenter;

    public AnimationMapper(StickerAnimationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object value) {
        Integer trigger = (Integer) value;
        // The list is loaded again on every call, whatever the trigger's value.
        return this.presenter.listSource.loadAnimations();
    }
}
