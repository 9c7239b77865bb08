/*
 * Rotates the canvas about the box centre by an angle sampled from a ValueAnimator at the playback
 * time, looping every getTime() milliseconds. restoreCanvas pops the save made in processCanvas,
 * so the two calls must be paired.
 */
package com.brivaza.gifmaker.sticker.animations;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import app.animation.BaseAnimation;

public class RotateAnimation extends BaseAnimation {
    private static final String TAG = "RotateAnimation";
    private ValueAnimator mValueAnimator;

    // one full turn, as the rotate entry of animation.txt gives it
    public RotateAnimation() {
        mValueAnimator = ObjectAnimator.ofFloat(0f, 360f);
    }

    /**
     * Keyframe angles in degrees, spread evenly over the duration by the animator.
     */
    public RotateAnimation(float[] ts) {
        mValueAnimator = ObjectAnimator.ofFloat(ts);
    }

    @Override
    public void processCanvas(Canvas canvas, RectF helpBox, long currentTime) {
        mValueAnimator.setDuration(getTime());
        canvas.save();
        // Wraps time into one cycle: with a 1000 ms duration, 2500 ms samples at 500 ms, which is
        // 180 degrees for the default 0 to 360 range. A zero duration throws on the modulo.
        long runTime = currentTime % getTime();
        mValueAnimator.setCurrentPlayTime(runTime);
        float value = (float) mValueAnimator.getAnimatedValue();
        canvas.rotate(value, helpBox.centerX(), helpBox.centerY());
        Log.d(TAG, "processCanvas() called with: canvas = [" + canvas + "], helpBox = [" + helpBox + "], currentTime = [" + currentTime + "]");

    }


    @Override
    public void restoreCanvas(Canvas canvas) {
        Log.d(TAG, "restoreCanvas() called with: canvas = [" + canvas + "]");
        canvas.restore();
    }
}
