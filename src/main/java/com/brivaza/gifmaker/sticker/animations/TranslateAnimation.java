/*
 * Slides the canvas in one of four directions, looping every getTime() milliseconds. Without
 * keyframes it animates from 0 to the box width or height; that animator is built on the first
 * draw and then reused. With keyframes, the values are fractions of the box size and are
 * multiplied out each frame. Both paths save the canvas, and restoreCanvas pops that save, so the
 * calls must pair.
 */
package com.brivaza.gifmaker.sticker.animations;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.animation.BaseAnimation;

public class TranslateAnimation extends BaseAnimation {
    /**
     * Direction codes for setOrientation; any other value leaves the canvas untranslated but still
     * saved.
     */
    public static final int horizontal_toLeft = 0;
    public static final int horizontal_toRight = 1;
    public static final int vertical_toTop = 2;
    public static final int vertical_toBottom = 3;

    private ValueAnimator mValueAnimator;
    private int mOrientation = horizontal_toLeft;
    /**
     * Selects the fractional keyframe path; only the array constructor sets it.
     */
    private boolean mCustom = false;


    public TranslateAnimation() {

    }


    public TranslateAnimation(float[] ts) {
        mCustom = true;
        mValueAnimator = ObjectAnimator.ofFloat(ts);
    }

    @Override
    public void processCanvas(Canvas canvas, RectF helpBox, final long currentTime) {
        if (mCustom) {
            customProcessCanvas(canvas, helpBox, currentTime);
        } else {
            normalProcessCanvas(canvas, helpBox, currentTime);
        }
    }

    /**
     * 自定义数值动画处理，数值为相对宽高的比例
     */
    private void customProcessCanvas(Canvas canvas, RectF helpBox, long currentTime) {
        mValueAnimator.setDuration(getTime());
        canvas.save();
        long runTime = currentTime % getTime();
        mValueAnimator.setCurrentPlayTime(runTime);
        float currentTranslate = (float) mValueAnimator.getAnimatedValue();
        log("helpBox.width():"+helpBox.width());
        log("before currentTranslate:"+currentTranslate);
        // Horizontal codes multiply by width, the others by height: 0.5 on a 200 px wide box with
        // horizontal_toRight shifts 100 px.
        float translate = currentTranslate * (mOrientation==horizontal_toLeft||mOrientation==horizontal_toRight?
                helpBox.width():helpBox.height());
        log("after currentTranslate:"+translate);
        switch (mOrientation) {
            case horizontal_toLeft:
                canvas.translate(-translate, 0);
                break;
            case horizontal_toRight:
                canvas.translate(translate, 0);
                break;
            case vertical_toTop:
                canvas.translate(0, -translate);
                break;
            case vertical_toBottom:
                canvas.translate(0, translate);
                break;
        }
    }

    /**
     * 普通贴纸动画处理
     */
    private void normalProcessCanvas(Canvas canvas, RectF helpBox, final long currentTime) {
        // Built once from the box and orientation seen on the first draw, so later size or
        // direction changes keep that original range.
        if (mValueAnimator == null) {
            if (mOrientation == horizontal_toLeft||mOrientation == horizontal_toRight) {
                mValueAnimator = ObjectAnimator.ofFloat(new float[]{0, helpBox.width()});
            } else {
                mValueAnimator = ObjectAnimator.ofFloat(new float[]{0, helpBox.height()});
            }
        }
        mValueAnimator.setDuration(getTime());
        canvas.save();
        long runTime = currentTime % getTime();
        mValueAnimator.setCurrentPlayTime(runTime);
        float value = (float) mValueAnimator.getAnimatedValue();
        switch (mOrientation) {
            case horizontal_toLeft:
                // Runs from a full width shift back to 0: value 0 shifts by the width, value width
                // shifts by 0; vertical_toTop does the same with the height.
                canvas.translate(helpBox.width() - value, 0);
                break;
            case horizontal_toRight:
                canvas.translate(value, 0);
                break;
            case vertical_toTop:
                canvas.translate(0, helpBox.height() - value);
                break;
            case vertical_toBottom:
                canvas.translate(0, value);
                break;
        }
    }

    /**
     * Pops the save that processCanvas made.
     */
    @Override
    public void restoreCanvas(Canvas canvas) {
        canvas.restore();
    }

    /**
     * Expects one of the four direction codes above.
     */
    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }

    // 日志输出已关闭
    private void log(String msg) {
    }
}
