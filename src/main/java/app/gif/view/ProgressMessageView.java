/*
 * Screen callbacks that receive a text message, a progress value and an error text.
 */
package app.gif.view;

import app.context.ContextProvider;

public interface ProgressMessageView extends ContextProvider {
    void showMessage(String msg);

    void setProgress(int progress);

    void onError(String errorText);
}
