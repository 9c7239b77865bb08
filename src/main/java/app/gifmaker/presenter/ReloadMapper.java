package app.gifmaker.presenter;

/**
 * Each emission reloads the animation list from the presenter's listSource.
 */
public class ReloadMapper implements sa.h_2 {
    public final ListPresenter presenter;

    public ReloadMapper(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object value) {
        Integer trigger = (Integer) value;
        return this.presenter.listSource.loadAnimations();
    }
}
