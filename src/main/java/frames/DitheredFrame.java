package frames;

import android.graphics.Bitmap;

import app.frame.DecodedFrame;
import processing.FilterContext;

/**
 * A frame held back for forced dithering. Its bitmap is made once: the palette pass (EncodeTask)
 * looks at it through peekBitmap, and the encoder then takes it over with genBitmap.
 */
public class DitheredFrame extends DecodedFrame {
    public final DecodedFrame frame;
    public Bitmap cached;

    public DitheredFrame(DecodedFrame frame) {
        this.frame = frame;
    }

    /**
     * @return the frame's bitmap, kept for the later genBitmap; the caller must not recycle it
     */
    public synchronized Bitmap peekBitmap() {
        if (cached == null || cached.isRecycled()) {
            cached = frame.genBitmap();
        }
        return cached;
    }

    @Override
    public synchronized Bitmap genBitmap() {
        Bitmap bitmap = peekBitmap();
        cached = null;
        return bitmap;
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
    public synchronized void release() {
        super.release();
        if (cached != null && !cached.isRecycled()) {
            cached.recycle();
        }
        cached = null;
        frame.release();
    }
}
