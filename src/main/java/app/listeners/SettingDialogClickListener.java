/*
 * Forwards each dialog click, with the dialog and button, to a static handler on the screen the
 * listener was built for: the settings screen's confirm handler or the payment web screen's reload
 * handler.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brivaza.gifmaker.ui.activities.SettingActivity;
import com.brivaza.pay.ui.AlipayWebActivity;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        // kind is fixed by whichever constructor ran, so the cast of target always matches the
        // kind.
        switch (kind) {
            case 0:
                SettingActivity.onCustomServiceConfirm(((SettingActivity) target), arg1, arg2);
                return;
            default:
                AlipayWebActivity.handleReloadClick(((AlipayWebActivity) target), arg1, arg2);
                return;
        }
    }

    public SettingDialogClickListener(SettingActivity arg1) {
        super();
        this.kind = 0;
        this.target = arg1;
    }

    public SettingDialogClickListener(AlipayWebActivity arg1) {
        super();
        this.kind = 1;
        this.target = arg1;
    }
}
