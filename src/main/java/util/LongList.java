package util;

import android.graphics.Rect;

/**
 * Keeps the previous frame for frame differencing (value), and cuts a region out of a frame's
 * index data.
 */
public class LongList {
    public Object value;
    public final int capacity;

    public LongList(int capacity) {
        this.capacity = capacity;
    }

    /**
     * @param data  the frame's indices, row by row
     * @param width the frame's width
     * @param rect  the region to keep, in frame coordinates
     * @return the region's indices, row by row
     */
    public byte[] crop(byte[] data, int width, Rect rect) {
        byte[] out = new byte[rect.width() * rect.height()];
        int n = 0;
        for (int row = rect.top; row < rect.bottom; row++) {
            System.arraycopy(data, row * width + rect.left, out, n, rect.width());
            n += rect.width();
        }
        return out;
    }
}
