package app.frame;

import android.graphics.Bitmap;

import processing.FilterContext;

/**
 * A frame waiting to be encoded. The bitmap is produced on demand by genBitmap, and the caller
 * owns (and recycles) each bitmap it gets. info() describes the frame's place and timing.
 */
public abstract class DecodedFrame {
    public boolean released;

    public abstract Bitmap genBitmap();

    public abstract FilterContext info();

    public boolean isReleased() {
        return released;
    }

    /**
     * Frees what the frame holds; a released frame is not released again.
     */
    public void release() {
        released = true;
    }
}
