package app.mvp;

/**
 * Base of the presenters: holds the view they report to. The view is set by the screen after
 * construction and cleared when the screen goes away, so presenters check it before use.
 */
public class BasePresenter {

    public Object view;

    /**
     * @param defaults mask of the constructor arguments left at their defaults; every caller
     *                 passes 2 (the view), so a presenter starts without a view
     */
    public BasePresenter(int defaults) {
    }
}
