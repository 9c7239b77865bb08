/*
 * Handles the negative button of two splash dialogs and picks the handler by the kind passed in. 0
 * forwards to SplashActivity.netDialogCancel and any other value to retryConfirmCancel, each with
 * the activity, dialog and button index.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brivaza.gifmaker.ui.activities.SplashActivity;

public final class SplashNegativeListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                SplashActivity.netDialogCancel(this.activity, dialog, which);
                break;
            default:
                SplashActivity.retryConfirmCancel(this.activity, dialog, which);
                break;
        }
    }

    public SplashNegativeListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }
}
