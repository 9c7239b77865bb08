/*
 * Groups several effects and applies them as one. onDraw saves the canvas and clips it to the box,
 * then runs each member's processCanvas in insertion order. It then lets the draw callback paint
 * under those transforms, restores the members in reverse order, and returns the canvas to its
 * saved count. Membership is matched by animation id, not identity, and the list is created on the
 * first add.
 */
package com.brivaza.gifmaker.sticker.animations;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 动画组
 */

public class AnimationChain extends BaseAnimation {

    /**
     * Stays null until addAnimation runs; the order of this list is the order in which transforms
     * are applied.
     */
    public List<Animation> mAnimations;
    public OnDrawCallback mOnDrawCallback;

    public void addAnimation(Animation animation) {
        if (mAnimations == null) {
            mAnimations = new ArrayList<>();
        }
        mAnimations.add(animation);
    }

    public boolean containAnimation(Animation animation) {
        if (mAnimations == null) {
            return false;
        }
        for (Animation item : mAnimations) {
            // Compares ids only, so a different instance with the same id counts as contained.
            if (item.getAnimationId() == animation.getAnimationId()) {
                return true;
            }
        }
        return false;
    }

    public int getAnimationSize() {
        return mAnimations == null ? 0 : mAnimations.size();
    }

    public OnDrawCallback getOnDrawCallback() {
        return mOnDrawCallback;
    }

    public List<Animation> getmAnimations() {
        return mAnimations;
    }

    public void onDraw(Canvas canvas, RectF helpBox, long currentTime) {
        int save = canvas.save();
        // The clip is set before any member transform, so it stays at the box in untransformed
        // canvas coordinates.
        canvas.clipRect(helpBox);
        this.processCanvas(canvas,helpBox,currentTime);
        if (mOnDrawCallback != null) {
            mOnDrawCallback.draw(canvas);
        }
        this.restoreCanvas(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void processCanvas(Canvas canvas, RectF helpBox, long currentTime) {
        if (mAnimations != null) {
            for (Animation animation : mAnimations) {
                animation.processCanvas(canvas, helpBox, currentTime);
            }
        }
    }

    public void removeAnimation(Animation animation) {
        if (mAnimations == null) {
            return;
        }
        // Removes every entry that shares the id, not just the first; removing through the
        // iterator avoids a ConcurrentModificationException from the for-each style loop.
        Iterator<Animation> iterator = mAnimations.iterator();
        while (iterator.hasNext()) {
            Animation item = iterator.next();
            if (item.getAnimationId() == animation.getAnimationId()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void restoreCanvas(Canvas canvas) {
        if (mAnimations != null) {
            //按照绘制的相反顺序，逆序处理
            for (int i = mAnimations.size()-1;i>=0;--i) {
                mAnimations.get(i).restoreCanvas(canvas);
            }
        }
    }

    public void setOnDrawCallback(OnDrawCallback onDrawCallback) {
        mOnDrawCallback = onDrawCallback;
    }

    public interface OnDrawCallback {
        void draw(Canvas canvas);
    }
}
