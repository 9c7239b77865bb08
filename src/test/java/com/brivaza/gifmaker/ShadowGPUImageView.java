package com.brivaza.gifmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Host stand-in for GPUImageView's capture, which waits for a GL thread that the host can't run:
 * it draws the view's picture as it stands (the image the view was given, centred inside the view
 * on its background colour), without running the filter's shaders. The app keeps the real
 * GPUImage; robolectric.properties names this shadow.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {
    @RealObject
    private GPUImageView gpuImageView;

    @Implementation
    protected Bitmap capture() {
        Object renderer = gpuImageView.getGPUImage().getRenderer();
        float red = ReflectionHelpers.getField(renderer, "backgroundRed");
        float green = ReflectionHelpers.getField(renderer, "backgroundGreen");
        float blue = ReflectionHelpers.getField(renderer, "backgroundBlue");
        Bitmap shot = Bitmap.createBitmap(Math.max(1, gpuImageView.getWidth()), Math.max(1, gpuImageView.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.rgb(red, green, blue));
        Bitmap image = ReflectionHelpers.getField(gpuImageView.getGPUImage(), "currentBitmap");
        if (image != null && !image.isRecycled()) {
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, shot.getWidth(), shot.getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(image, matrix, null);
        }
        return shot;
    }
}
