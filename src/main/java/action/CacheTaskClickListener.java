/*
 * Sends a click on either CacheTaskDialog button to the dialog's matching static handler, chosen
 * by the selector fixed when the listener is made.
 */
package action;

import android.view.View;

import com.brivaza.gifmaker.dialogs.CacheTaskDialog;

/**
 * The buttons of CacheTaskDialog: selector 0 continues the cached task, 1 ignores it.
 */
public class CacheTaskClickListener implements View.OnClickListener {

    public final CacheTaskDialog dialog;
    public final int selector;

    public CacheTaskClickListener(CacheTaskDialog dialog, int selector) {
        this.dialog = dialog;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        // Any selector other than 0, not only 1, runs the ignore handler.
        if (selector == 0) {
            CacheTaskDialog.onCacheClick(dialog, v);
        } else {
            CacheTaskDialog.onIgnoreClick(dialog, v);
        }
    }
}
