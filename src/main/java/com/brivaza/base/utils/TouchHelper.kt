/*
 * Installs a touch listener that reports when a press starts and ends, along with the touch point.
 * The listener also fires a click for short presses. The two View extensions share this listener,
 * and one of them drops the point.
 */
package com.brivaza.base.utils

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

object TouchHelper {

    private fun viewBindTouch(view: View, cb: (Boolean, PointF) -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {

            // Holds the time of the last down and is overwritten at each release.
            var ms = 0L

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_OUTSIDE) {
                    log(this, "viewBindTouch", "长按结束")
                    cb(false, PointF().also {
                        it.x = event.x
                        it.y = event.y
                    })
                    val ms0 = System.currentTimeMillis()
                    // A release within 500 ms of the press calls performClick. This listener
                    // consumes every event, so the view's own click handling never runs.
                    if (ms0 - this.ms < 500) {
                        view.performClick()
                    }
                    this.ms = ms0
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    log(this, "viewBindTouch", "开始长按")
                    cb(true, PointF().also {
                        it.x = event.x
                        it.y = event.y
                    })
                    this.ms = System.currentTimeMillis()
                }
                return true
            }
        })
    }

    fun View.bindTouch(cb: (Boolean) -> Unit) {
        viewBindTouch(this) { b, _ ->
            cb(b)
        }
    }

    fun View.bindTouchPoint(cb: (Boolean, PointF) -> Unit) {
        viewBindTouch(this, cb)
    }
}
