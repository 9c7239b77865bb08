/*
 * A View whose rotation accessors return fixed values, 0 for both scale and angle, and whose draw
 * adds nothing to View's own drawing, while getImageNewRect never returns a rect.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * 带有旋转功能的View
 */
public class RotateImageViewOld extends View {

    public RotateImageViewOld(Context context) {
        super(context);
    }

    public synchronized float getScale() {
        return 0.0F;
    }

    public synchronized int getRotateAngle() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public RectF getImageNewRect() {
        new Matrix();
        // No rect is computed; every call fails with a NullPointerException.
        throw null;
    }

}
