/*
 * Draws a circular progress indicator: a thin background ring, a gradient arc growing clockwise
 * from the top, and the percent number centered. Paints are built lazily on the first onDraw,
 * after onMeasure has stored the view size used for the gradient bounds. setProgress stores the
 * value and redraws.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivaza.gifmaker.R;
import log.LogUtils;
import app.util.FileUtils2;

public class ProgressView extends View {
    public int progress = 0;
    public Paint arcPaint;
    public Paint textPaint;
    public int strokeWidth;
    public int viewHeight;
    public int viewWidth;
    public boolean initialized;

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs once, so the gradient's endpoints come from the size at first draw and a later size
        // change keeps the old gradient.
        if (!initialized) {
            strokeWidth = FileUtils2.dpToPx(8);
            initialized = true;

            arcPaint = new Paint();
            arcPaint.setAntiAlias(true);

            int left = strokeWidth / 2;
            int top = strokeWidth / 2;
            int right = viewWidth - strokeWidth / 2;
            int bottom = viewHeight - strokeWidth / 2;

            //颜色可通过这里设置
            final int[] colors = {0xFFFF584C, 0xFFFF887F,  0xFFFF584C,0xFFFF584C };

            final float[] stops = {0f, 90f, 180f, 270f };
            SweepGradient sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2, colors, stops);

            // This is the shader the arc uses: the colors run along the view's diagonal and mirror
            // beyond it.
            LinearGradient linearGradient = new LinearGradient(left, top, right, bottom, colors, null, Shader.TileMode.MIRROR);
            arcPaint.setShader(linearGradient);

            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth(strokeWidth);
            arcPaint.setStrokeCap(Paint.Cap.ROUND);

            ringPaint = new Paint();
            ringPaint.setAntiAlias(true);
            ringPaint.setColor(getContext().getResources().getColor(R.color.progress_ring));
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(FileUtils2.dpToPx(1));

            textPaint = new Paint();
            textPaint.setColor(0xFFFF9632);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(FileUtils2.spToPx(16));
        }
        // Ring radius is half the smaller side less 13dp.
        canvas.drawCircle(viewWidth/2,viewHeight/2,Math.min(viewWidth,viewHeight)/2-FileUtils2.dpToPx(13),ringPaint);
        // The arc is inset by half the stroke so it isn't clipped. It starts at -90 degrees (12
        // o'clock) and sweeps progress*3.6 degrees, e.g. 50 gives 180.
        canvas.drawArc(new RectF(strokeWidth/2,strokeWidth/2,viewWidth-strokeWidth/2, viewHeight-strokeWidth/2), -90, (int)(progress*3.6f), false, arcPaint);



        String progressInfo = progress + "%";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Half the text height minus descent; adding it to the center y puts the text's vertical
        // middle on the center line.
        float textY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        float textWidth = textPaint.measureText(progressInfo, 0, progressInfo.length());
        canvas.drawText(progressInfo, (viewWidth - textWidth) / 2, viewHeight / 2 + textY, textPaint);
    }

    public Paint ringPaint;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setProgress(int progress) {
        LogUtils.log("progress:", progress, "ProgressView");
        // Only the top is clamped; values below 0 are stored as given.
        if (progress > 100) {
            progress = 100;
        }

        this.progress = progress;
        invalidate();

    }
}
