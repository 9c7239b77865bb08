/*
 * Contract for a timed canvas effect: processCanvas transforms the canvas for a playback time in
 * ms, restoreCanvas undoes it, and each effect carries a duration and an id.
 */
package com.brivaza.gifmaker.sticker.animations;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.Keep;

@Keep
public interface Animation {
    /**
     * 处理画布
     * @param currentTime 播放时间，单位ms
     */
    void processCanvas(Canvas canvas, RectF helpBox, long currentTime);

    /**
     * 恢复画布
     */
    void restoreCanvas(Canvas canvas);

    /**
     * @return  时间长度，单位ms
     */
    long getTime();

    void setTime(long time);

    void setAnimationId(int animationId);
    int getAnimationId();
}
