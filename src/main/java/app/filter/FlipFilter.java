/*
 * Mirrors a bitmap horizontally, vertically or both. It draws the bitmap through a flip matrix
 * into a new bitmap of the same size and config, then recycles the input.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import processing.FilterContext;
import processing.ImageFilter;
import util.BitmapRecycler;

public class FlipFilter implements ImageFilter {

    public boolean flipHorizontal;
    public boolean flipVertical;

    public final Matrix matrix;
    public final Paint paint;

    public FlipFilter(boolean horizontal, boolean vertical) {
        this.flipHorizontal = horizontal;
        this.flipVertical = vertical;

        this.matrix = new Matrix();
        // The shared paint turns on bitmap filtering and dithering for every draw.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getConfig());
        Canvas canvas = new Canvas(target);
        // A matrix of this call's own: frames are filtered on several threads at once.
        Matrix matrix = new Matrix();

        // Scaling x by -1 mirrors the image about x=0 into negative coordinates, and the translate
        // shifts it back. For a width of 100, x=10 goes to -10 and then to 90.
        if (this.flipHorizontal) {
            matrix.postScale(-1, 1);
            matrix.postTranslate(bitmap.getWidth(), 0);
        }

        // This is the same mirror on the y axis. When both flags are set, the result is a
        // 180-degree turn.
        if (this.flipVertical) {
            matrix.postScale(1, -1);
            matrix.postTranslate(0, bitmap.getHeight());
        }

        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.save();

        // The target is always a freshly created bitmap, so the input is always recycled here.
        if (target != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return target;
    }

}
