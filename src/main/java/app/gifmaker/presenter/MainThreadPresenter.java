/*
 * Presenter pairing a ResultHolder with a Handler on the main looper, so anything posted through
 * mainHandler runs on the UI thread whichever thread created the presenter.
 */
package app.gifmaker.presenter;

import android.os.Handler;
import android.os.Looper;

import app.gifmaker.core.ResultHolder;
import app.mvp.BasePresenter;

public class MainThreadPresenter extends BasePresenter {
    public ResultHolder progressSource;
    public Handler mainHandler;

    public MainThreadPresenter() {
        super(2);
        this.progressSource = new ResultHolder();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
