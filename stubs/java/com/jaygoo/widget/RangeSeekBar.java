// Stand-in for Jay-Goo's RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by any
// registry here). A View that draws a track with one thumb (single mode) or two (range mode),
// values between min and max, optional tick texts under the track, and reports changes to an
// OnRangeChangedListener (isFromUser is true only for changes made by dragging). Layout
// attributes rsb_mode ("single"=1, "range"=2), rsb_min, rsb_max and rsb_min_interval are read by
// name when present.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps two float values between minValue and maxValue and maps them linearly to x positions on a
 * track inset from the padding by one thumb radius, so a thumb centre never leaves the view. In
 * single mode rightValue stays pinned to maxValue and the progress bar runs from the track start
 * to the left thumb. A touch-down picks the nearer thumb (the left one on a tie), and moveTo then
 * keeps the two thumbs at least minInterval apart. For example, with range 0..100, a track 200 px
 * long and a touch 50 px past its start, valueAt gives 25.
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private int seekBarMode = SEEKBAR_MODE_SINGLE;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minInterval = 0f;
    float leftValue = 0f;
    float rightValue = 100f;

    private CharSequence[] tickMarkTextArray;
    private int tickMarkMode;
    private int tickMarkLayoutGravity;
    private int tickMarkTextMargin;

    private final SeekBar leftSeekBar = new SeekBar(this, true);
    private final SeekBar rightSeekBar = new SeekBar(this, false);
    private OnRangeChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    private boolean draggingLeft = true;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(10);
        trackHeight = dp(2);
        tickMarkTextMargin = (int) dp(7);
        trackPaint.setColor(0xFFD7D7D7);
        progressPaint.setColor(0xFF4BD962);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(0xFFBBBBBB);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(dp(1));
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        readAttributes(attrs);
        leftValue = minValue;
        rightValue = maxValue;
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (name == null || value == null) continue;
            try {
                switch (name) {
                    case "rsb_mode":
                        seekBarMode = "range".equals(value) || "2".equals(value) ? SEEKBAR_MODE_RANGE : SEEKBAR_MODE_SINGLE;
                        break;
                    case "rsb_min":
                        minValue = Float.parseFloat(value);
                        break;
                    case "rsb_max":
                        maxValue = Float.parseFloat(value);
                        break;
                    case "rsb_min_interval":
                        minInterval = Float.parseFloat(value);
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException ignored) {
                // a reference or an unexpected format keeps the default
            }
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        setProgress(value, rightValue);
    }

    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        if (seekBarMode == SEEKBAR_MODE_RANGE && right - left < minInterval) {
            right = Math.min(maxValue, left + minInterval);
            left = Math.max(minValue, right - minInterval);
        }
        this.leftValue = left;
        this.rightValue = seekBarMode == SEEKBAR_MODE_RANGE ? right : maxValue;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0 || minInterval > max - min) {
            throw new IllegalArgumentException("setRange() interval must be between 0 and max - min ! #minInterval:" + minInterval);
        }
        this.minValue = min;
        this.maxValue = max;
        this.minInterval = minInterval;
        leftValue = clamp(leftValue);
        rightValue = seekBarMode == SEEKBAR_MODE_RANGE ? clamp(rightValue) : max;
        invalidate();
    }

    public float getMinInterval() {
        return minInterval;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[]{state(leftValue), state(rightValue)};
    }

    private SeekBarState state(float value) {
        SeekBarState state = new SeekBarState();
        state.value = value;
        state.indicatorText = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        state.isMin = value <= minValue;
        state.isMax = value >= maxValue;
        return state;
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    public void setTickMarkLayoutGravity(int tickMarkLayoutGravity) {
        this.tickMarkLayoutGravity = tickMarkLayoutGravity;
        invalidate();
    }

    /**
     * The mode is stored, but onDraw never reads it, so tick texts are always spread evenly from
     * track start to end. The library's widget uses this mode to choose how the tick texts are
     * placed.
     */
    public void setTickMarkMode(int tickMarkMode) {
        this.tickMarkMode = tickMarkMode;
        invalidate();
    }

    public void setTickMarkTextMargin(int tickMarkTextMargin) {
        this.tickMarkTextMargin = tickMarkTextMargin;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + thumbRadius * 2 + getPaddingBottom());
        if (hasTickTexts()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            height += tickMarkTextMargin + (int) Math.ceil(fm.descent - fm.ascent);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(Math.max(width, (int) (thumbRadius * 4)), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private boolean hasTickTexts() {
        return tickMarkTextArray != null && tickMarkTextArray.length > 0;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return Math.max(trackStart(), getWidth() - getPaddingRight() - thumbRadius);
    }

    private float xOf(float value) {
        float fraction = (value - minValue) / (maxValue - minValue);
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width <= 0 ? 0 : (x - trackStart()) / width;
        return clamp(minValue + Math.max(0f, Math.min(1f, fraction)) * (maxValue - minValue));
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius;
        float start = trackStart();
        float end = trackEnd();
        canvas.drawRect(start, cy - trackHeight / 2, end, cy + trackHeight / 2, trackPaint);
        float leftX = xOf(leftValue);
        float progressStart = seekBarMode == SEEKBAR_MODE_RANGE ? leftX : start;
        float progressEnd = seekBarMode == SEEKBAR_MODE_RANGE ? xOf(rightValue) : leftX;
        canvas.drawRect(progressStart, cy - trackHeight / 2, progressEnd, cy + trackHeight / 2, progressPaint);
        if (hasTickTexts()) {
            float baseline = cy + thumbRadius + tickMarkTextMargin - textPaint.getFontMetrics().ascent;
            int count = tickMarkTextArray.length;
            for (int i = 0; i < count; i++) {
                String text = String.valueOf(tickMarkTextArray[i]);
                float x = count == 1 ? start : start + (end - start) * i / (count - 1);
                float textWidth = textPaint.measureText(text);
                if (tickMarkLayoutGravity == 1) x -= textWidth / 2;
                else if (tickMarkLayoutGravity == 2) x -= textWidth;
                canvas.drawText(text, x, baseline, textPaint);
            }
        }
        drawThumb(canvas, leftX, cy);
        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, xOf(rightValue), cy);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        canvas.drawCircle(x, cy, thumbRadius - dp(1), thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius - dp(1), thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = seekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue));
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) moveTo(x);
                    dragging = false;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            if (seekBarMode == SEEKBAR_MODE_RANGE) value = Math.min(value, rightValue - minInterval);
            leftValue = Math.max(minValue, value);
        } else {
            rightValue = Math.min(maxValue, Math.max(value, leftValue + minInterval));
        }
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
