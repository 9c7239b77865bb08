/*
 * Forwards ParamsProcessor progress and error events to the ProgressMessageView of its
 * GenerateCallbackHolder. It reads the holder's view on each event, so nothing is shown once that
 * view is null.
 */
package app.gifmaker.presenter;

import app.gif.view.ProgressMessageView;
import generators.ParamsProcessor;

public class GenerateCallback implements ParamsProcessor.Listener {
    public final GenerateCallbackHolder presenter;

    public GenerateCallback(GenerateCallbackHolder holder) {
        this.presenter = holder;
    }

    public void onError2(String error) {
        ProgressMessageView messageView = (ProgressMessageView) this.presenter.view;
        if (messageView != null) {
            messageView.onError(error);
        }
    }

    public void onProgress(int progress) {
        ProgressMessageView messageView = (ProgressMessageView) this.presenter.view;
        if (messageView != null) {
            messageView.setProgress(progress);
        }
    }
}
