package processing;

import android.graphics.Bitmap;

/**
 * One step of frame processing. apply may return the input bitmap itself or a new one; a filter
 * that returns a new bitmap recycles the input.
 */
public interface ImageFilter {
    Bitmap apply(Bitmap bitmap, FilterContext context);
}
