/*
 * Supplies two shared, stateless dialog click handlers that forward the click to static methods.
 * The kind code picks either the settings screen's cancel handler or the typeface fragment's
 * dismiss handler.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brivaza.gifmaker.ui.activities.SettingActivity;
import com.brivaza.gifmaker.ui.fragments.typeface.LocalTypefaceFragment;

public final class ConstantDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * These are shared instances: since the listener holds only a kind code, one object per kind
     * can be reused by every dialog.
     */
    public static final ConstantDialogClickListener SETTING_CLICK = new ConstantDialogClickListener(
            0);
    public static final ConstantDialogClickListener TYPEFACE_CLICK = new ConstantDialogClickListener(
            1);
    public final int kind;

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        // Any kind other than 0, not only 1, goes to the typeface handler.
        switch (kind) {
            case 0:
                SettingActivity.onCustomServiceCancel(arg1, arg2);
                return;
            default:
                LocalTypefaceFragment.dismissDialog(arg1, arg2);
                return;
        }
    }

    public ConstantDialogClickListener(int arg1) {
        super();
        this.kind = arg1;
    }
}
