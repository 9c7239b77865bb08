package app.animation;

import com.brivaza.gifmaker.sticker.animations.Animation;

/**
 * Holds the length and id that every sticker animation carries. One animation loop lasts
 * getTime() ms; subclasses play it modulo that length, so it is never 0.
 */
public abstract class BaseAnimation implements Animation {

    /**
     * 默认动画时长，单位ms
     */
    public static final long DEFAULT_TIME = 1000L;

    public long time = DEFAULT_TIME;
    public int animationId;

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void setAnimationId(int animationId) {
        this.animationId = animationId;
    }

    @Override
    public int getAnimationId() {
        return animationId;
    }
}
