/*
 * Puts one media item into the shared gallery in a fixed order: it picks the MediaStore collection
 * from the media type, fills in the name, MIME type and DCIM location, inserts a row, and then
 * writes the source's bytes through the resolver's output stream. If the write fails or throws,
 * the inserted row is deleted again.
 */
package media;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.brivaza.base.bean.Rest;
import com.brivaza.base.utils.media.MediaSource;
import com.brivaza.base.utils.media.MediaType;

import java.io.File;
import java.io.OutputStream;

/**
 * Saves a MediaSource into the shared gallery (DCIM) through MediaStore. The result carries the
 * content uri of the new item, or fails when the item could not be created or written. Runs on
 * the calling thread.
 */
public class MediaSaver {

    public static Rest<String> save(Context context, MediaSource source) {
        Uri collection;
        // Video and audio go to their own collections; any other media type, including null, goes
        // to images.
        if (source.getMediaType() == MediaType.Video) {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (source.getMediaType() == MediaType.Audio) {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, source.getMimeType());
        // From Android 10 (Q), RELATIVE_PATH places the item in DCIM; older versions need an
        // absolute DATA path, so the directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, source.getName()).getAbsolutePath());
        }
        // Declared outside the try so the catch can remove a row that was inserted before the
        // failure.
        Uri item = null;
        try {
            item = context.getContentResolver().insert(collection, values);
            if (item == null) {
                return Rest.fail(null, "保存失败", null);
            }
            boolean written;
            try (OutputStream out = context.getContentResolver().openOutputStream(item)) {
                // A null stream or a false from write counts as a failed write; try-with-resources
                // closes the stream before written is checked.
                written = out != null && source.write(out);
            }
            if (!written) {
                // Removes the empty row so the gallery is not left with an item that has no
                // content.
                context.getContentResolver().delete(item, null, null);
                return Rest.fail(null, "保存失败", null);
            }
            return Rest.success(item.toString());
        } catch (Exception e) {
            e.printStackTrace();
            if (item != null) {
                context.getContentResolver().delete(item, null, null);
            }
            return Rest.fail(e, "保存失败", null);
        }
    }
}
