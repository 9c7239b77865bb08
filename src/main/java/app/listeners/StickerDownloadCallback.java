/*
 * Permission callback that saves a web image as a sticker once storage access is granted, and does
 * nothing if any permission is denied. An empty address shows an error toast, a data URL is
 * decoded and written to a local file right here, and any other address is fetched asynchronously
 * with OkHttp.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;
import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;
import com.valdano.library.utils.FileUtils;

import java.io.FileOutputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class StickerDownloadCallback implements RequestCallback {
 private final String url;
 private final StickerDownloadActivity activity;

 public StickerDownloadCallback(StickerDownloadActivity activity,String url) {
  this.activity=activity;
  this.url=url;
 }

 @Override
 public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
  String url = this.url;
  if (allGranted) {
   if (TextUtils.isEmpty(url)) {
    Toast.makeText(activity, "图片地址有误", Toast.LENGTH_SHORT).show();
    return;
   } else if (url.startsWith("data")) {
    // data URL: the base64 payload follows the first comma
    String[] split = url.split(",");
    // Fewer than two parts, as with a data URL that has no comma, shows the failure toast.
    if (split != null && split.length >= 2) {
     StickerDownloadActivity parent = activity;
     String dataStr = split[1];
     int zero = StickerDownloadActivity.zero;
     parent.getClass();
     try {
      byte[] imgByte = Base64.decode(dataStr, Base64.DEFAULT);
      Bitmap bm = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
      // The file is named with the current time in milliseconds, placed after a slash following
      // the value FileUtils.b returns for net_sticker.
      String path = FileUtils.b(parent.mActivity, "net_sticker") + "/" + System.currentTimeMillis();
      // Try-with-resources closes the stream before the finisher is posted, so the PNG is fully
      // written by the time the finisher runs.
      try (FileOutputStream outputStream = new FileOutputStream(path)) {
       bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
      }
      // The finisher is posted to the activity handler with the written path. Decode or write
      // errors show the failure toast.
      parent.handler.post(new StickerDownloadFinisher(parent, path));
     } catch (Exception e) {
      // If the bytes are not a decodable image, BitmapFactory returns null and compress throws, so
      // that case also ends here.
      e.printStackTrace();
      Toast.makeText(activity.mActivity, "下载失败", Toast.LENGTH_SHORT).show();
     }
    } else {
     Toast.makeText(activity.mActivity, "下载失败", Toast.LENGTH_SHORT).show();
    }
   } else {
    OkHttpClient client = new OkHttpClient();
    Request.Builder builder = new Request.Builder();
    builder.url(url);
    builder.method("GET", null);
    // The OkHttp callback of the sticker page saves the body and returns its path.
    client.newCall(builder.build()).enqueue(new com.brivaza.gifmaker.ui.activities.StickerDownloadCallback(activity));
   }
  }
 }
}
