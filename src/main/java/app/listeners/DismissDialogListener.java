/*
 * Dialog button listener that only dismisses the dialog it belongs to; the save-image prompt uses
 * it for its cancel button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener{
 public DismissDialogListener(StickerDownloadActivity activity) {
  super();
 }

 @Override
 public void onClick(DialogInterface dialog, int which) {
  dialog.dismiss();
 }
}
