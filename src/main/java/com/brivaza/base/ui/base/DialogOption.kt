/*
 * Mutable settings holder for a dialog whose nullable fields start unset. The lambda constructor
 * runs its block on the new instance, so fields can be set inline. defaultOption fills width with
 * three quarters of the screen width and height with WRAP_CONTENT.
 */
package com.brivaza.base.ui.base

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.brivaza.base.JaBaseApp
import util.ScreenUtils

class DialogOption {

    constructor()

    constructor(call: DialogOption.() -> Unit) : this() {
        call()
    }

    @StyleRes
    var themeStyle: Int? = null

    var alpha: Float? = 0.65f
    var gravity: Int? = null
    var bgColor: Drawable? = null

    //弹窗宽度
    var width: Int? = null

    //弹窗高度
    var height: Int? = null

    var cancleable:Boolean = true


    var outAutoCancel:Boolean=false

    companion object {
        /**
         * Computed once, when the companion is first used, from JaBaseApp.context; for example,
         * 1080 px × 0.75 gives 810.
         */
        val DEFAULT_WIDTH = (ScreenUtils.screenWidth(JaBaseApp.context) * 0.75).toInt()
        const val DEFAULT_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT
        fun defaultOption() = DialogOption {
            alpha = 0.65f
            width = DEFAULT_WIDTH
            height = DEFAULT_HEIGHT
        }
    }
}
