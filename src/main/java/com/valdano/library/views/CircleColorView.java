/*
 * Draws a disc of customColor centred in the view and sized to fit its shorter side, then outlines
 * it with a light grey ring. setCustomColor stores the colour and asks for a redraw; onDraw
 * applies it to the fill paint at draw time.
 */
package com.valdano.library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆形颜色块：以当前颜色填充一个圆，外加一圈浅灰描边，使白色在白底上也能看清
 */
public class CircleColorView extends View {
    /**
     * Starts as white, so before any colour is set the disc is visible only by its grey ring.
     */
    public int customColor = Color.WHITE;
    public Paint fillPaint;
    public Paint strokePaint;

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The same width is subtracted from the radius in onDraw, which keeps the ring inside the
        // view.
        strokePaint.setStrokeWidth(2f);
        strokePaint.setColor(Color.LTGRAY);
    }

    /**
     * 设置显示的颜色并重绘
     */
    public void setCustomColor(int color) {
        customColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 100 by 60 view gives cx 50, cy 30 and a radius of 30 minus 2, which is 28.
        float radius = Math.min(cx, cy) - strokePaint.getStrokeWidth();
        fillPaint.setColor(customColor);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        // The ring is drawn after the fill so that it sits on top of the disc's edge.
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }
}
