package framecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.encode.FrameSource;

/**
 * A decoded frame kept as an image file; source is the file path.
 */
public class CachedFrame extends FrameSource<String> {

    /**
     * @param timeUs start of the frame, in microseconds
     * @param delay  display time, in milliseconds
     */
    public CachedFrame(String source, int index, long timeUs, int delay) {
        super(source, index, timeUs, delay);
    }

    @Override
    public Bitmap genBitmap() {
        return BitmapFactory.decodeFile(source);
    }

    @Override
    public void releaseSource() {
    }
}
