/*
 * Runnable that shows the loading UI on the view of the presenter held by its HolderCallback; that
 * view must be set when run() executes.
 */
package app.gifmaker.presenter;

import app.gif.view.LoadingCancelView;

public class ShowLoadingTask implements Runnable {
    public final HolderCallback presenter;

    public ShowLoadingTask(HolderCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ((LoadingCancelView) presenter.presenter.view).showLoading();
    }
}
