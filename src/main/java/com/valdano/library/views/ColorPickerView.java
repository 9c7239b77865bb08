/*
 * Shows a panel of colours: hue runs from left to right, and toward the bottom each colour fades
 * to white. The hsv array holds the current selection and drives the marker circle. A touch maps x
 * to hue and y to saturation, sets value to 1 and reports the new colour to the listener. The
 * gradient shaders are rebuilt in onSizeChanged, so the panel draws its gradients only once it has
 * a size.
 */
package com.valdano.library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 自定义颜色面板：横向为色相，纵向从纯色到白色（饱和度）。触摸选色并回调。
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final Paint hsvPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue in degrees, then saturation and value; the picker starts on full red.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private OnColorChangedListener onColorChangedListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4f);
        markerPaint.setColor(Color.BLACK);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * Does not notify the listener, and the value it loads is not shown, because the marker's
     * position depends only on hue and saturation.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven stops at 0, 60 and so on up to 360 degrees, so the right edge comes back round to
        // red.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        hsvPaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        // Transparent at the top and white at the bottom, laid over the hues, matching saturation
        // 1 at the top and 0 at the bottom.
        whitePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), hsvPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), whitePaint);
        // Example: hue 180 on a 300-wide view puts x at 150; saturation 0.25 on a 200-high view
        // puts y at 150.
        float x = hsv[0] / 360f * getWidth();
        float y = (1f - hsv[1]) * getHeight();
        canvas.drawCircle(x, y, 12f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no size yet, the divisions below would divide by zero.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Clamping means a drag past the edge keeps choosing the edge colour.
        float x = Math.max(0f, Math.min(event.getX(), getWidth()));
        float y = Math.max(0f, Math.min(event.getY(), getHeight()));
        // At x equal to the width the hue would be 360; it is capped at 359.9 so it stays below a
        // full turn.
        hsv[0] = Math.min(x / getWidth() * 360f, 359.9f);
        hsv[1] = 1f - y / getHeight();
        // Value is forced to 1 so that a touched colour always matches what the panel shows, even
        // after setColor has loaded a darker one.
        hsv[2] = 1f;
        invalidate();
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(getColor());
        }
        // Consuming the event keeps the rest of the gesture coming here, so every move updates the
        // marker and calls the listener.
        return true;
    }
}
