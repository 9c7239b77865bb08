/*
 * Declares a one-method cancel notification and a nested holder of translation, rotation and scale
 * values, whose scales start at 1.
 */
package com.brivaza.gifmaker.timeline.view;

public interface CancelCallback {

    /**
     * 发生了取消
     */
    void onCancel();

    class TransformState {
        public float translateX;
        public float translateY;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float rotation;
        public float scale = 1;
    }
}
