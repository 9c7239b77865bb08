/*
 * Turns a seek bar position into an output frame size that keeps the source aspect ratio, and sets
 * up a ThresholdSeekBar whose range and limits depend on the source size and on
 * AppUtils.isVipOrTrial(). The constructor stores the source size and ratio, and configure() must
 * be called afterwards to install the range, listener, starting value and thresholds. Each
 * progress change reaches progressListener through the seek bar's forwarding listener, and the
 * computed width and height go to callback when one is set. lastVipPromptTime is read and written
 * by ThresholdSeekBar through OverThresholdHandler to space out VIP dialogs.
 */
package com.brivaza.gifmaker.views;

import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import app.device.AppUtils;

public class OutputSizeController
{

    public interface ProgressCallback
    {
        void onSizesChanged(int max, int width, int height);
    }

    public ProgressCallback callback;

    /**
     * Millisecond timestamp of the last VIP dialog, written by ThresholdSeekBar.acceptProgress;
     * starting at 0 lets the first prompt through.
     */
    public long lastVipPromptTime;

    public int width, height;
    public final ThresholdSeekBar seekBar;
    public final float ratio;
    public final FragmentActivity activity;

    public int maxOutputSize;
    public int endThreshold;

    public OutputSizeController(int width, int height, ThresholdSeekBar seekBar, FragmentActivity activity)
    {
        this.width = width;
        this.height = height;
        this.seekBar = seekBar;
        this.ratio = 1.0f * width / height;
        this.activity = activity;
    }

    public void configure()
    {
        // Longer source side capped at 3500, e.g. 4000x3000 gives 3500 and 640x480 gives 640.
        maxOutputSize = Math.max(width, height) > 3500 ? 3500 : Math.max(width, height);

        int limit = 3500;

        if (!AppUtils.isVipOrTrial())
        {
            limit = 1200;
        }

        // Longer side capped at limit, then raised to 21 when 20 or less so it stays above the
        // start threshold of 20; e.g. 2000x1000 gives 1200 when isVipOrTrial() is false and 2000
        // when true.
        int endThreshold = Math.max(width, height);
        endThreshold = limit > endThreshold ? endThreshold : limit;

        this.endThreshold = (endThreshold <= 20 ? 21 : endThreshold);

        int initSize = Math.max(width, height);
        initSize = initSize <= 800 ? initSize : 800;

        // At this point both thresholds are still Integer.MIN_VALUE, so setProgress below is not
        // clamped; the max comes first so initSize fits the range.
        seekBar.setMax(maxOutputSize);
        seekBar.setOnSeekBarChangeListener(progressListener);
        seekBar.setProgress(initSize);

        if (this.endThreshold != Integer.MIN_VALUE && 20 >= this.endThreshold)
        {
            throw new IllegalArgumentException("参数错误, startThreshold < endThreshold, 参数 startThreshold=" + 20 + ", endThreshold=" + this.endThreshold);
        }
        seekBar.startThreshold = 20;
        if (this.endThreshold != Integer.MIN_VALUE)
        {
            if (this.endThreshold < 0)
            {
                throw new IllegalArgumentException("参数错误, endThreshold < 0, 参数 endThreshold=" + this.endThreshold);
            }
            seekBar.endThreshold = this.endThreshold;
        }
        // Re-checks the current value against the thresholds just assigned: an in-range value only
        // needs a redraw to show the threshold lines, while an out-of-range one is clamped inside
        // acceptProgress.
        if (seekBar.acceptProgress(seekBar.getProgress()))
        {
            seekBar.invalidate();
        }
        seekBar.setStartThresholdColor(0xff4caf50);

        // Gives acceptProgress a way back to this controller's activity and lastVipPromptTime.
        seekBar.setOverThresholdListener(new OverThresholdHandler(this));
    }

    public SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // A ratio above 1 means the width is the longer side and follows progress directly;
            // e.g. 1600x900 (ratio about 1.78) at progress 800 gives 800x450, and 900x1600 (ratio
            // 0.5625) gives 450x800.
            int frameWidth = ratio > 1.0f ? progress : (int) (ratio * progress);
            int frameHeight = ratio > 1.0f ? (int) (progress / ratio) : progress;
            if (callback != null)
            {
                callback.onSizesChanged(progress, frameWidth, frameHeight);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {

        }
    };

}
