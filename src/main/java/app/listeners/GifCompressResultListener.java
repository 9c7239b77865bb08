/*
 * Handles the end of GIF compression by closing the progress dialog, working out the original
 * file's size and dimensions, and opening the compress result screen with the new path and the old
 * values as extras. The byte size is read by URI scheme: content URIs try the provider's size
 * column and then the file descriptor, while file URIs or bare paths use the file system. rawSize
 * stays -1 when rawPath is null, the scheme is anything else, or no size can be found.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Size;

import com.brivaza.base.utils.ImageUtils2;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.ui.activities.CompressResultActivity;
import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

import java.io.File;
import java.io.IOException;

public class GifCompressResultListener implements GifGenerateDialog.ResultListener {
    public final GifCompressActivity activity;
    public final GifGenerateDialog dialog;
    public GifCompressResultListener(GifCompressActivity activity,GifGenerateDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onResult(String path) {
        dialog.dismiss();
        Intent it = new Intent(activity.mActivity, CompressResultActivity.class);
        // The dimensions come from the original rawPath, not from the compressed output at path.
        Size size = ImageUtils2.getImageSize(activity,activity.rawPath);
        String rawPath = activity.rawPath;
        long rawSize = -1;
        if(rawPath!=null){
            Uri uri = ImageUtils2.parseUri(rawPath);
            String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // 解析content://类型路径
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                // This records whether the cursor gave a size, so the descriptor fallback runs
                // only when the column is missing, the cursor is empty or the query returned null.
                boolean sizeFound = false;
                if (cursor != null) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex != -1 && cursor.moveToFirst()) {
                        rawSize = cursor.getLong(sizeIndex);
                        sizeFound = true;
                    }
                    cursor.close();
                }
                if (!sizeFound) {
                    // 使用ParcelFileDescriptor获取文件大小
                    try {
                        ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uri, "r");
                        if (pfd != null) {
                            // getStatSize returns -1 when the size is not known, so oldSize can
                            // still be -1 on this path.
                            rawSize = pfd.getStatSize();
                            pfd.close();
                        }
                    } catch (IOException e) {
                        // 文件可能不存在或无法访问
                        e.printStackTrace();
                        rawSize = -1;
                    }
                }
            } else if (ContentResolver.SCHEME_FILE.equals(scheme) || scheme == null) {

                // A path with no scheme is treated as a local file path; if that file does not
                // exist, rawSize keeps -1.
                String filePath = uri.getPath();
                File file = new File(filePath);
                if (file.exists()) {
                    rawSize = file.length();
                }
            }
        }
        it.putExtra("path",path);
        it.putExtra("oldWidth",size.getWidth());
        it.putExtra("oldHeight",size.getHeight());
        it.putExtra("oldSize",rawSize);
        activity.startActivity(it);
    }
}
