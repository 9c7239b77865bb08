/*
 * Button handler that clears the shared DialogHolder.dialog and then dismisses the clicked dialog.
 */
package app.media;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHolder.dialog = null;
        dialog.dismiss();
    }
}
