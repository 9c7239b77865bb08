/*
 * Dims everything outside a rectangle by painting four mask-coloured bands around it, in view
 * coordinates; setRect stores the rectangle and redraws.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivaza.gifmaker.R;

public class CropMaskView extends View {

    public Paint maskPaint;
    public RectF rect;

    public CropMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint.setColor(context.getResources().getColor(R.color.maskcolor));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a rect nothing is drawn, so the view stays clear.
        if(rect == null) return;

        // Top and bottom span the width; left and right cover only the crop's height, so no two overlap.
        RectF left = new RectF(0,rect.top,rect.left,rect.bottom);
        RectF top = new RectF(0,0,getWidth(),rect.top);
        RectF right = new RectF(rect.right,rect.top,getWidth(),rect.bottom);
        RectF bottom = new RectF(0,rect.bottom,getWidth(),getHeight());

        canvas.drawRect(left,maskPaint);
        canvas.drawRect(top,maskPaint);
        canvas.drawRect(right,maskPaint);
        canvas.drawRect(bottom,maskPaint);

    }

    /**
     * Keeps the caller's RectF by reference, so later changes to it show only after another
     * invalidate.
     */
    public void setRect(RectF rect){
        this.rect = rect;
        invalidate();
    }
}
