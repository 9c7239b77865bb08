/*
 * Scales the canvas uniformly about the box centre by a factor sampled at the looped playback
 * time; restoreCanvas returns to the save count recorded in processCanvas.
 */
package com.brivaza.gifmaker.sticker.animations;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.animation.BaseAnimation;

public class ScaleAnimation extends BaseAnimation {

    private ValueAnimator mValueAnimator;
    /**
     * Save count from the last processCanvas; restoring to it also drops any saves made after it.
     */
    private int mSave;

    // grows by half and back, as the scale entry of animation.txt gives it
    public ScaleAnimation() {
        mValueAnimator = ObjectAnimator.ofFloat(1f, 1.5f, 1f);
    }

    public ScaleAnimation(float[] ts) {
        mValueAnimator = ObjectAnimator.ofFloat(ts);
    }

    @Override
    public void processCanvas(Canvas canvas, RectF helpBox, long currentTime) {
        mValueAnimator.setDuration(getTime());
        mSave = canvas.save();
        // With the default 1, 1.5, 1 keyframes and a 1000 ms duration, 500 ms gives a factor of
        // 1.5.
        long runTime = currentTime % getTime();
        mValueAnimator.setCurrentPlayTime(runTime);
        float value = (float) mValueAnimator.getAnimatedValue();
        canvas.scale(value, value, helpBox.centerX(), helpBox.centerY());
    }

    @Override
    public void restoreCanvas(Canvas canvas) {
        canvas.restoreToCount(mSave);
    }
}
