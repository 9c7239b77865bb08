/*
 * Wraps a decoded frame so that its bitmap comes out scaled to a set size. Info, the released
 * state and release all come from the wrapped frame.
 */
package frames;

import android.graphics.Bitmap;
import android.util.Size;

import app.filter.ResizeFilter;
import app.frame.DecodedFrame;
import processing.FilterContext;

/**
 * A frame scaled to the output size of the GIF.
 */
public class SizedFrame extends DecodedFrame {
    public final DecodedFrame frame;
    public final ResizeFilter resize;

    public SizedFrame(DecodedFrame frame, Size size) {
        this.frame = frame;
        // One ResizeFilter is built per wrapper from the target size, so size must not be null.
        this.resize = new ResizeFilter(size.getWidth(), size.getHeight());
    }

    @Override
    public Bitmap genBitmap() {
        Bitmap bitmap = frame.genBitmap();
        // A null bitmap from the wrapped frame is passed on as it is and never reaches the filter.
        return bitmap == null ? null : resize.apply(bitmap, frame.info());
    }

    @Override
    public FilterContext info() {
        return frame.info();
    }

    @Override
    public boolean isReleased() {
        return frame.isReleased();
    }

    @Override
    public void release() {
        super.release();
        frame.release();
    }
}
