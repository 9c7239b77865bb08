/*
 * Handles the positive button of two splash dialogs and picks the handler by the kind passed in. 0
 * forwards to SplashActivity.netDialogRetry and any other value to retryConfirmFetch, each with
 * the activity, dialog and button index.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brivaza.gifmaker.ui.activities.SplashActivity;

public final class SplashPositiveListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                SplashActivity.netDialogRetry(this.activity, dialog, which);
                break;
            default:
                SplashActivity.retryConfirmFetch(this.activity, dialog, which);
                break;
        }
    }

    public SplashPositiveListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }
}
