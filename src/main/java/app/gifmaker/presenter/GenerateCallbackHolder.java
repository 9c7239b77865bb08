package app.gifmaker.presenter;

import app.mvp.BasePresenter;
import callback.PathCallback;
import result.SavedPathHandler;

/**
 * Presenter whose view receives the progress and errors from GenerateCallback.
 */
public class GenerateCallbackHolder extends BasePresenter {
    /**
     * Receives the path of the finished GIF and shows it on the view.
     */
    public PathCallback pathCallback = new SavedPathHandler(this);

    public GenerateCallbackHolder() {
        super(2);
    }
}
