/*
 * Writes one bitmap to a stream in the compress format and quality chosen for the given mime type.
 */
package app.save;

import android.graphics.Bitmap;

import com.valdano.library.utils.MimeTypeEnum;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A bitmap to be saved as an image of mimeType (its compress format) at quality 0..100.
 */
public class ImageSaveTask implements SaveSource {

    public final Bitmap bitmap;
    public final MimeTypeEnum mimeType;
    public final int quality;

    public ImageSaveTask(Bitmap bitmap, MimeTypeEnum mimeType, int quality) {
        this.bitmap = bitmap;
        this.mimeType = mimeType;
        this.quality = quality;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        // compress reports failure by returning false, so this is turned into an IOException and
        // the caller's save fails visibly.
        if (!bitmap.compress(mimeType.getCompressFormat(), quality, os)) {
            throw new IOException("bitmap not compressed as " + mimeType.getMimeType());
        }
        os.flush();
    }
}
