/*
 * Long-press handler for the sticker download web page that offers to save a pressed image:
 * confirming hands the hit result to SaveImageConfirmListener, and cancelling only closes the
 * dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;

public class ImageLongClickListener implements View.OnLongClickListener {
 private final StickerDownloadActivity activity;

 public ImageLongClickListener(StickerDownloadActivity activity) {
  this.activity=activity;
 }

 @Override
 public boolean onLongClick(View view) {
  StickerDownloadActivity parent = activity;
  WebView.HitTestResult result = parent.webView.getHitTestResult();
  // Only plain images and images inside links qualify; returning false for anything else leaves
  // the long press to default handling.
  if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result
   .getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
   AlertDialog.Builder builder = new AlertDialog.Builder(parent.mActivity);
   builder.setTitle("提示");
   builder.setMessage("保存图片到本地");
   builder.setPositiveButton("确认", new SaveImageConfirmListener(parent, result));
   builder.setNegativeButton("取消", new DismissDialogListener(parent));
   AlertDialog dialog = builder.create();
   dialog.show();
   return true;
  }
  return false;
 }
}
