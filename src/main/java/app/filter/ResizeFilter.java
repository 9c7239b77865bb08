/*
 * Stretches a bitmap to a fixed width and height without preserving its aspect ratio.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

import processing.FilterContext;
import processing.ImageFilter;
import util.BitmapRecycler;

public class ResizeFilter implements ImageFilter {
    public int width;
    public int height;

    public ResizeFilter(int targetWidth, int targetHeight) {
        this.width = targetWidth;
        this.height = targetHeight;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        // A non-positive size fails before anything is allocated.
        if (width <= 0 || height <= 0) {
            throw new RuntimeException("图片宽高异常");
        }
        // When the size already matches, the input is returned as is: it is not copied and not
        // recycled.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // The output is always ARGB_8888, whatever the input's config.
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // A null source rect means the whole bitmap. A 200x100 input drawn into 100x100 is halved
        // in width only.
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
        canvas.save();
        if (target != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return target;
    }
}
