/*
 * Callbacks a screen implements to show or hide loading and to learn whether an export worked.
 */
package app.gif.view;

import app.context.ContextProvider;

public interface ExportView extends ContextProvider {
    void showLoading();

    void hideLoading();

    void exportSuccess();

    void exportFail();
}
