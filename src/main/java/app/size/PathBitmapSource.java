/*
 * Frame source keyed by a file path, decoding a new bitmap from that path with default options on
 * each genBitmap call.
 */
package app.size;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media.MediaUtils;

import app.encode.FrameSource;

public class PathBitmapSource extends FrameSource<String> {
    public PathBitmapSource(String source, int index, long time, int kind) {
        super(source, index, time, kind);
    }

    @Override
    public void releaseSource() {
    }

    @Override
    public Bitmap genBitmap() {
        return MediaUtils.decodeRotated(this.source, new BitmapFactory.Options());
    }
}
