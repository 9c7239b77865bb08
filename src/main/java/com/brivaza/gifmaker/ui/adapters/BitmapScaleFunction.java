/*
 * Shrinks a decoded Bitmap so that its longer side matches the adapter's limit, keeping the aspect
 * ratio. It works as an RxJava map step: the untyped value is cast to Bitmap, and a smaller image
 * is returned unchanged. When scaling happens, the source is recycled and only the scaled copy is
 * returned.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import io.reactivex.functions.Function;

public class BitmapScaleFunction implements Function<Object, Object> {
    public final com.brivaza.gifmaker.ui.adapters.GifSeperateAdapter adapter;

    public BitmapScaleFunction(com.brivaza.gifmaker.ui.adapters.GifSeperateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object apply(Object originValue) {
        Bitmap bitmap = (Bitmap) originValue;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int combine = Math.max(width, height);
        if (combine >= adapter.limit) {
            // One ratio applied to both axes keeps the shape. For example, 800x600 with a limit of
            // 200 gives 200/800 = 0.25, which yields a 200x150 bitmap.
            float  scaleRatio = (adapter.limit * 1.0f) / combine;
            Matrix matrix = new Matrix();
            matrix.setScale(scaleRatio, scaleRatio);
            Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            bitmap.recycle();
            return b;
        }
        return bitmap;
    }
}
