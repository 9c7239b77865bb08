/*
 * Seek bar that keeps its progress between optional start and end thresholds, draws a vertical
 * line at each active one, and on out-of-range values shows toasts and, at a limited rate, a VIP
 * dialog. Integer.MIN_VALUE marks an unset threshold. The constructor installs ForwardingListener
 * as the real listener and setOnSeekBarChangeListener only swaps its delegate, so clamping on
 * touch release runs before the caller's onStopTrackingTouch. setProgress and touch release both
 * go through acceptProgress, which needs overThresholdListener to be an OverThresholdHandler.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.device.AppUtils;

import com.brivaza.gifmaker.dialogs.VipDialog;

import org.jetbrains.annotations.NotNull;

public class ThresholdSeekBar extends AppCompatSeekBar
{
    public interface OverThresholdListener
    {

    }

    /**
     * If the superclass constructor calls an overridden method, field initializers have not run
     * yet and thresholds read as 0; this flag stays false until the constructor ends so
     * hasThresholds reports none meanwhile.
     */
    public boolean initialized = false;

    public static final int ZERO = 0;
    public int endThreshold = Integer.MIN_VALUE;
    public int startThreshold = Integer.MIN_VALUE;

    public Paint paint = new Paint();
    public int startThresholdColor = 0xffff0000;
    public int endThresholdColor = 0xffff0000;

    public ForwardingListener forwardingListener = new ForwardingListener();
    public OverThresholdListener overThresholdListener = null;

    public ThresholdSeekBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs)
    {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(3.0f);
        // Calls super because this class's override only replaces the delegate.
        super.setOnSeekBarChangeListener(forwardingListener);
        initialized = true;
    }

    public int getEndThreshold()
    {
        return endThreshold;
    }

    public int getStartThreshold()
    {
        return startThreshold;
    }

    @Override
    public synchronized void setProgress(int progress)
    {
        // Values outside the thresholds never pass straight through here; acceptProgress stores
        // the clamped value itself.
        if (acceptProgress(progress))
        {
            super.setProgress(progress);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener)
    {
        // Keeps ForwardingListener installed so stop-tracking clamping cannot be bypassed.
        forwardingListener.delegate = listener;
    }

    public void setEndThresholdColor(int endThresholdColor)
    {
        this.endThresholdColor = endThresholdColor;
    }

    public void setStartThresholdColor(int startThresholdColor)
    {
        this.startThresholdColor = startThresholdColor;
    }

    public void setOverThresholdListener(OverThresholdListener listener)
    {
        this.overThresholdListener = listener;
    }

    public class ForwardingListener implements OnSeekBarChangeListener
    {
        public OnSeekBarChangeListener delegate = null;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            if (delegate != null)
            {
                delegate.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            if (delegate != null)
            {
                delegate.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            // Checks the value where the user let go; with endThreshold 1200, a release at 2000
            // snaps back to 1200.
            acceptProgress(seekBar.getProgress());
            if (delegate != null)
            {
                delegate.onStopTrackingTouch(seekBar);
            }
        }
    }

    // Clamps the progress into the threshold range; returns true when no clamping was needed.
    public final boolean acceptProgress(int progress)
    {
        // With no active threshold every value is accepted as is.
        if (!hasThresholds())
        {
            return true;
        }
        int toProgress = progress;
        // Start is applied before end; with 20 and 1200, a request of 5 becomes 20 and 1500
        // becomes 1200.
        if (startThreshold != Integer.MIN_VALUE && progress < startThreshold)
        {
            toProgress = startThreshold;
        }
        if (endThreshold != Integer.MIN_VALUE && toProgress > endThreshold)
        {
            toProgress = endThreshold;
        }

        if (toProgress == progress)
        {
            return true;
        }
        if (hasThresholds() && progress != toProgress)
        {
            if (overThresholdListener != null)
            {
                // Any other listener type would throw ClassCastException here.
                OverThresholdHandler handler = (OverThresholdHandler) overThresholdListener;

                int outputSize = progress;

                // Messages depend on the requested value, not the clamped one.
                if (outputSize < 20)
                {
                    AppUtils.showToast("输出尺寸过小");
                }
                // This bound is fixed at 1200, separate from endThreshold.
                if (outputSize > 1200)
                {
                    AppUtils.showToast("非VIP用户最大输出尺寸为1200,如果想要设置更大尺寸，请前往开通VIP");

                    long currentTime = System.currentTimeMillis();

                    // Allows a dialog only when more than 600000 ms have passed since the last one
                    // and isVipOrTrial() is false; 300000 ms after the last one, none is shown.
                    boolean show = currentTime - handler.controller.lastVipPromptTime > 600000;
                    show = !AppUtils.isVipOrTrial() && show;
                    if (show) {
                        VipDialog.Companion.show(
                                handler.controller.activity.getSupportFragmentManager(),
                                "非VIP用户最大输出尺寸为1200,如果想要设置更大尺寸，请前往开通VIP"
                        );
                        handler.controller.lastVipPromptTime = currentTime;
                    }
                }
            }
            // Uses super to skip the override, which would re-enter this method; the clamped value
            // is stored even without a listener.
            super.setProgress(toProgress);
        }
        // False means the requested value was changed.
        return false;
    }

    @Override
    public synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawThresholds(canvas);
    }

    public void drawThresholds(Canvas canvas)
    {
        if (!hasThresholds())
        {
            return;
        }
        int maxX = getMax();
        // Saving and restoring keeps the padding translation from leaking into later drawing.
        int save = canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A line at max would only sit at the track's end, so it is drawn only below max.
        if (endThreshold != Integer.MIN_VALUE && endThreshold < maxX)
        {
            // Scales the threshold to track pixels: 1200 of max 3500 on a 700-pixel track lands at
            // x=240.
            int xOfEnd = (int) (endThreshold * width * 1.0f / getMax());
            paint.setColor(endThresholdColor);
            canvas.drawLine(xOfEnd, 0, xOfEnd, getHeight() - getPaddingTop() - getPaddingBottom(), paint);
        }

        if (startThreshold != Integer.MIN_VALUE && startThreshold > ZERO)
        {
            int xOfStart = (int) (startThreshold * width * 1.0f / getMax());
            paint.setColor(startThresholdColor);
            canvas.drawLine(xOfStart, 0, xOfStart, getHeight() - getPaddingTop() - getPaddingBottom(), paint);
        }

        canvas.restoreToCount(save);
    }

    public boolean hasThresholds()
    {
        if (!initialized)
        {
            return false;
        }
        // A threshold counts only when set and inside the range; for a 3000x2000 source with
        // isVipOrTrial() true, endThreshold equals max and is inactive, while start 20 stays
        // active.
        return
                (endThreshold != Integer.MIN_VALUE && endThreshold < getMax()) ||
                        (startThreshold != Integer.MIN_VALUE && startThreshold > ZERO);
    }

}
