/*
 * Opens a system chooser to share one image given as a path or URI string. An empty string or a
 * null context does nothing.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareHelper {
    /**
     * @param sharedPath null,a,b，file://xxxx.png,content://xxxx.png
     */
    public static void shareImage(Context context, String sharedPath) {
        if (context == null) return;
        if (TextUtils.isEmpty(sharedPath)) return;
        Uri sharedUri = Uri.parse(sharedPath);
        // A string without a scheme, such as a plain file path, becomes a content URI through
        // FileProvider with a fixed authority. Strings that already carry a scheme are used as
        // parsed.
        if (sharedUri.getScheme() == null) {
            // 没有scheme时视为本地文件路径，通过FileProvider转换
            sharedUri = FileProvider.getUriForFile(context, "com.brivaza.gifmaker.TTFileProvider", new File(sharedPath));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }
}
