/*
 * Crops a bitmap with a rectangle given in the coordinates of a target box of size targetWidth by
 * targetHeight. The bitmap is treated as fitted, centered and aspect-preserved, inside that box.
 * The crop rectangle is mapped from box coordinates back to bitmap pixels, clamped to the bitmap,
 * and cut out. The fields scale, offsetX and offsetY are rewritten by every apply call.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import app.editor.CropState;
import processing.FilterContext;
import processing.ImageFilter;
import util.BitmapRecycler;

public class CropFilter implements ImageFilter {
    public float targetWidth;
    public float targetHeight;
    public RectF cropRect;
    public float scale;
    public float offsetX;
    public float offsetY;

    public CropFilter(CropState cropState) {
        cropRect = cropState.region;
        this.targetWidth = cropState.angle;
        this.targetHeight = cropState.quality;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        float rootWidth;
        float rootHeight;
        // 先算出输出宽高比
        final float outRatio = targetWidth * 1.0f / targetHeight;
        final int bmWidth = bitmap.getWidth();
        final int bmHeight = bitmap.getHeight();
        Log.d("CropProcess", "---width:" + bmWidth);
        Log.d("CropProcess", "---height:" + bmHeight);
        final float bmRatio = bmWidth * 1.0f / bmHeight;
        // Example: a 2000x1000 bitmap (ratio 2) in a 1000x1000 box (ratio 1) takes the first
        // branch. That gives root 1000x500, scale 2000/1000 = 2, offsetX 0 and offsetY
        // (1000-500)/2 = 250.
        if (bmRatio > outRatio) { // 根据二者高宽来确定根宽高
            rootWidth = targetWidth;
            rootHeight = rootWidth / bmRatio;
        } else if (bmRatio < outRatio) {
            rootHeight = targetHeight;
            rootWidth = rootHeight * bmRatio;
        } else {
            rootWidth = targetWidth;
            rootHeight = targetHeight;
        }
        final float extraWidth = targetWidth;
        final float extraHeight = targetHeight;
        // 确定输出宽高与输入宽高比
        scale = bmWidth / rootWidth; // 转化后相对于输入图宽度比例
        offsetX = (extraWidth - rootWidth) / 2f; // 除出根宽度后剩余部分，也就是相对偏移量
        offsetY = (extraHeight - rootHeight) / 2f;
        RectF actionRegion = new RectF(cropRect);
        Matrix matrix = new Matrix();
        // Translate comes before scale, so the offset is removed in box units. With the example,
        // the rect (0,250,500,750) becomes (0,0,500,500) and then (0,0,1000,1000) in bitmap
        // pixels.
        matrix.postTranslate(-offsetX, -offsetY);// 去除偏移量
        matrix.postScale(scale, scale); // 还原相对于真实尺寸宽度比例
        matrix.mapRect(actionRegion); // 映射到其相对于真实尺寸的位置
        // Clamping keeps the region inside the bitmap, because createBitmap throws on an area that
        // reaches past its edges.
        if (actionRegion.left < 0) {
            actionRegion.left = 0;
        }
        if (actionRegion.top < 0) {
            actionRegion.top = 0;
        }
        if (actionRegion.right > bitmap.getWidth()) {
            actionRegion.right = bitmap.getWidth();
        }
        if (actionRegion.bottom > bitmap.getHeight()) {
            actionRegion.bottom = bitmap.getHeight();
        }
        // Edges are truncated to int. A region that truncates to zero width or height makes
        // createBitmap throw.
        Bitmap target = Bitmap.createBitmap(bitmap, (int) actionRegion.left, (int) actionRegion.top, (int) actionRegion.width(),
                (int) actionRegion.height());
        // If createBitmap returns the source itself, the source is still the result and must not
        // be recycled.
        if (target != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return target;
    }
}
