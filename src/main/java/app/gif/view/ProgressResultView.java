/*
 * Callbacks for a long job that reports progress, cancellation, an error message or the output
 * file path.
 */
package app.gif.view;

import app.context.ContextProvider;

public interface ProgressResultView extends ContextProvider {
    void onProgress(int progress);

    void onCancel();

    void onError(String message);

    void onSuccess(String destFile);
}
