/*
 * Confirm button of the save-image prompt: it asks for external storage read and write permissions
 * and, through StickerDownloadCallback, saves the pressed image once they are answered.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;
import com.permissionx.guolindev.PermissionMediator;

public class SaveImageConfirmListener implements DialogInterface.OnClickListener{
 private final StickerDownloadActivity activity;
 private final WebView.HitTestResult result;

 public SaveImageConfirmListener(StickerDownloadActivity activity, WebView.HitTestResult result) {
  this.activity=activity;
  this.result=result;
 }

 @Override
 public void onClick(DialogInterface dialog, int which) {
  StickerDownloadActivity parent = activity;
  WebView.HitTestResult result=this.result;
  int zero = StickerDownloadActivity.zero;
  parent.getClass();
  // For image hit results the extra holds the image's URL, which the callback handles whether it
  // is an http address or a data URL.
  String img = result.getExtra();
  PermissionMediator mediator = new PermissionMediator(parent);
  mediator.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
   .request(new StickerDownloadCallback(parent, img));
 }
}
