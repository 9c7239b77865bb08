/*
 * ResultHolder listener that only keeps the MainThreadPresenter whose view the loading tasks
 * update.
 */
package app.gifmaker.presenter;

import app.gifmaker.core.ResultHolder;

public class HolderCallback implements ResultHolder.ResultListener {
    public final MainThreadPresenter presenter;

    public HolderCallback(MainThreadPresenter presenter) {
        this.presenter = presenter;
    }
}
