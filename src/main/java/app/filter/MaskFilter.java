/*
 * Erases the areas covered by a stroke layer's strokes from a bitmap. The strokes are drawn into a
 * buffer the size of the layer. That buffer is scaled so the layer covers the image, centered, and
 * composited with DST_OUT, so opaque stroke pixels clear the image. The result is always a new
 * ARGB_8888 bitmap, and the input is recycled.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import processing.FilterContext;
import processing.ImageFilter;
import strokes.Stroke;
import strokes.StrokeLayer;
import util.BitmapRecycler;

/**
 * 形状抠出功能：将剪贴画区域从图中抠除
 */

public class MaskFilter implements ImageFilter {
    public StrokeLayer stickers;

    public MaskFilter(StrokeLayer _stickers) {
        stickers = _stickers;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // With no strokes, the returned target is a plain copy of the input. The input is
        // still recycled.
        if (stickers.strokes == null || stickers.strokes.size() == 0) {
            // 空的剪贴画
            canvas.save();
            canvas.drawBitmap(bitmap, 0, 0, null);
            if (target != bitmap) {
                BitmapRecycler.recycle(bitmap);
            }
            return target;
        }
        int targetWidth = canvas.getWidth();
        int targetHeight = canvas.getHeight();
        // sticker的实际大小
        float paintWidth = stickers.width;
        float paintHeight = stickers.height;
        // The buffer is allocated per call at the layer's own size and recycled once it has been
        // composited.
        Bitmap buffer = Bitmap.createBitmap(stickers.width, stickers.height,
                Bitmap.Config.ARGB_8888);
        Canvas bufferCanvas = new Canvas(buffer);
        // 绘制每个剪贴画
        for (Stroke s : stickers.strokes) {
            bufferCanvas.save();
            s.draw(bufferCanvas);
            bufferCanvas.restore();
        }

        float targetRatio = targetWidth * 1.0f / targetHeight;
        float paintRatio = paintWidth * 1.0f / paintHeight;
        float realPaintWidth;
        float realPaintHeight;
        // This is cover-fit: the layer fills the target and overflows on one axis. Example: a
        // 1000x500 layer (ratio 2) over a 500x500 image (ratio 1) gives real size 1000x500. That
        // yields scale 1000/1000 = 1, offsetX 250 and offsetY 0, so 250 layer pixels hang over
        // each side.
        if (paintRatio > targetRatio) {
            realPaintWidth = paintRatio * targetHeight;
            realPaintHeight = targetHeight;
        } else if (paintRatio < targetRatio) {
            realPaintHeight = targetWidth / paintRatio;
            realPaintWidth = targetWidth;
        } else {
            realPaintHeight = targetHeight;
            realPaintWidth = targetWidth;
        }
        // scale is layer pixels per target pixel, so the canvas is scaled by its inverse.
        float scale = paintWidth / realPaintWidth;
        float offsetX = (realPaintWidth - targetWidth) / 2f;
        float offsetY = (realPaintHeight - targetHeight) / 2f;
        // 绘制剪贴画缓冲图到目标画布
        Paint paint = new Paint();
        canvas.save();
        // The image must be drawn before the paint gets DST_OUT. Setting the mode first would
        // erase against an empty canvas.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // 取图差集
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 缩放平移画布
        canvas.translate(-offsetX, -offsetY);
        canvas.scale(1 / scale, 1 / scale);
        // With DST_OUT, destination alpha is multiplied by one minus the stroke alpha. Unpainted
        // buffer pixels leave the image untouched.
        canvas.drawBitmap(buffer, 0, 0, paint);
        BitmapRecycler.recycle(buffer);
        // Restoring drops the translate and scale, so the canvas returns to the state saved before
        // the image was drawn.
        canvas.restore();
        canvas.save();
        if (target != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return target;
    }
}
