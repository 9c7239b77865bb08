/*
 * Carries the cancel, size, gravity, background and dim settings that LifecycleDialog applies to
 * its window.
 */
package com.brivaza.gifmaker.base

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup

class DialogOption(
    cancelable: Boolean = true,
    outAutoCancel: Boolean = false,
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,//默认占宽度
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var gravity: Int = Gravity.CENTER,
    var bgColor: Drawable? = null,
    var alpha: Float = 0.3F
) {
    /**
     * Constructor values are copied into these mutable properties, which LifecycleDialog reads.
     */
    var cancleable: Boolean = cancelable
    var outAutoCancle: Boolean = outAutoCancel
}
