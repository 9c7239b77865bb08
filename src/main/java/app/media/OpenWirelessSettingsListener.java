/*
 * Dialog button handler that clears DialogHolder.dialog and opens the system wireless settings
 * screen from the stored context.
 */
package app.media;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class OpenWirelessSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenWirelessSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike DismissDialogListener, it does not call dismiss on the dialog.
        DialogHolder.dialog = null;
        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        context.startActivity(wifiSettingsIntent);
    }
}
