/*
 * Screen callbacks to show and hide loading and to set whether it is cancelable.
 */
package app.gif.view;

import app.context.ContextProvider;

public interface LoadingCancelView extends ContextProvider {
    void showLoading();

    void setCancelable(boolean cancelable);

    void hideLoading();
}
