/*
 * Runnable that hides the loading UI and makes it non-cancelable, reaching the view through
 * HolderCallback to its presenter; that view must be set when run() executes.
 */
package app.gifmaker.presenter;

import app.gif.view.LoadingCancelView;

public class HideLoadingAndFailTask implements Runnable {
    public final HolderCallback presenter;

    public HideLoadingAndFailTask(HolderCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ((LoadingCancelView) presenter.presenter.view).hideLoading();
        ((LoadingCancelView) presenter.presenter.view).setCancelable(false);
    }
}
