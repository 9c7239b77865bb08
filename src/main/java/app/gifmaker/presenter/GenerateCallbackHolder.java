package app.gifmaker.presenter;

import app.mvp.BasePresenter;

/**
 * Presenter whose view receives the progress and errors from GenerateCallback.
 */
public class GenerateCallbackHolder extends BasePresenter {
    public GenerateCallbackHolder() {
        super(2);
    }
}
