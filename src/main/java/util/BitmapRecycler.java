package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers: recycling, usability checks and decode sampling.
 */
public class BitmapRecycler {

    /**
     * Recycles each bitmap that is not null and not yet recycled.
     */
    public static void recycle(Bitmap... bitmaps) {
        if (bitmaps == null) return;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * @return true when the bitmap is not null and not recycled
     */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * @return true when the bitmap can be drawn: not null, not recycled and not empty
     */
    public static boolean isUsable(Bitmap bitmap) {
        return isValid(bitmap) && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /**
     * Sets options.inSampleSize to the largest power of two that keeps the decoded image at least
     * reqWidth x reqHeight, and turns inJustDecodeBounds off so the options can decode next.
     * The options must hold the bounds from a decode with inJustDecodeBounds.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return inSampleSize;
    }
}
