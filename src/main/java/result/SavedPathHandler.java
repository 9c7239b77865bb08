package result;

import app.gif.view.ProgressMessageView;
import app.gifmaker.presenter.GenerateCallbackHolder;
import callback.PathCallback;

/**
 * Hands the path of a finished GIF to the holder's view, if it is still attached.
 */
public class SavedPathHandler implements PathCallback {
    public final GenerateCallbackHolder holder;

    public SavedPathHandler(GenerateCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSaved(String path) {
        ProgressMessageView view = (ProgressMessageView) holder.view;
        if (view != null) {
            view.showMessage(path);
        }
    }
}
