// Stand-in for Luban (top.zibin:Luban, not served by any registry here): tells whether an image
// stream is a JPEG and reads the rotation stored in its EXIF orientation tag.
package top.zibin.luban;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public enum Checker {
    SINGLE;

    /** True when the stream starts with the JPEG start-of-image marker FF D8 FF. */
    public boolean isJPG(InputStream is) {
        if (is == null) return false;
        try {
            byte[] head = new byte[3];
            int read = 0;
            while (read < head.length) {
                int n = is.read(head, read, head.length - read);
                if (n < 0) break;
                read += n;
            }
            return read == 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF;
        } catch (IOException e) {
            return false;
        } finally {
            close(is);
        }
    }

    /** The clockwise rotation in degrees (0, 90, 180 or 270) that the EXIF orientation
     * asks for; mirrored orientations count as 0. */
    public int getOrientation(InputStream is) {
        if (is == null) return 0;
        try {
            int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        } finally {
            close(is);
        }
    }

    private static void close(InputStream is) {
        try {
            is.close();
        } catch (IOException ignored) {
        }
    }
}
