/*
 * Rotates a bitmap by degrees. It uses Bitmap.createBitmap with a rotation matrix built on first
 * use, with filtering on, and recycles the input when a new bitmap comes back.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import processing.FilterContext;
import processing.ImageFilter;
import util.BitmapRecycler;

public class RotateFilter implements ImageFilter {

    public int degrees;

    public Matrix matrix;

    public RotateFilter(int angle) {
        this.degrees = angle;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        // The matrix is built once. Later changes to degrees have no effect on this instance.
        if (matrix == null) {
            // set up whole before it is shared: frames are filtered on several threads at once
            Matrix rotation = new Matrix();
            rotation.setRotate(degrees);
            matrix = rotation;
        }
        // With a rotation matrix, the new bitmap is sized to the rotated bounds. At 90 degrees a
        // 200x100 input becomes 100x200.
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // If createBitmap returns the input itself, it must not be recycled.
        if (b != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return b;
    }
}
