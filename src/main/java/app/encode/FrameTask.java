package app.encode;

import android.graphics.Bitmap;

import app.frame.DecodedFrame;
import processing.FilterContext;
import processing.ImageFilter;

/**
 * A frame with a filter applied on top of another frame. Timing and position are the inner
 * frame's; a null filter passes the bitmap through.
 */
public class FrameTask extends DecodedFrame {
    public DecodedFrame frame;
    public ImageFilter filter;

    public FrameTask(DecodedFrame frame, ImageFilter filter) {
        this.frame = frame;
        this.filter = filter;
    }

    @Override
    public Bitmap genBitmap() {
        Bitmap bitmap = frame.genBitmap();
        if (bitmap == null || filter == null) {
            return bitmap;
        }
        return filter.apply(bitmap, frame.info());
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
