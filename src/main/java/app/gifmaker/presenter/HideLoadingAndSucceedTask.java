/*
 * Runnable that hides the loading UI and leaves it cancelable, reaching the view through
 * HolderCallback to its MainThreadPresenter; the view must be set when run() executes.
 */
package app.gifmaker.presenter;

import app.gif.view.LoadingCancelView;

public class HideLoadingAndSucceedTask implements Runnable {
    public final HolderCallback presenter;

    public HideLoadingAndSucceedTask(HolderCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ((LoadingCancelView) presenter.presenter.view).hideLoading();
        ((LoadingCancelView) presenter.presenter.view).setCancelable(true);
    }
}
