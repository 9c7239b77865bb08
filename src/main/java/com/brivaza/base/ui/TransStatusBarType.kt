/*
 * Makes the status bar transparent with content laid out beneath it. It then optionally pads the
 * content view down by the status bar height and, for light backgrounds, switches to dark icons.
 * effect sets the layout flags first, then the padding, then the light bit, because the light bit
 * is ORed onto flags that the first step has just replaced.
 */
package com.brivaza.base.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import util.ScreenUtils

open class TransStatusBarType(
    name: String,
    var lightMode: Boolean = false,
    var padding: Boolean = true
) : StatusBarType(name) {

    /**
     * With padding true, adds the height from ScreenUtils.getStatusBarHeight to the top of
     * android.R.id.content so views start below the bar. With padding false, it resets all four
     * sides to zero, which also clears padding set earlier.
     */
    private fun addPadding(activity: Activity, padding: Boolean) {
        val mContentView = activity.window.decorView
            .findViewById<View>(android.R.id.content) as ViewGroup
        if (padding) {
            mContentView.setPadding(
                0,
                ScreenUtils.getStatusBarHeight(activity),
                0,
                0
            )
        } else {
            mContentView.setPadding(0, 0, 0, 0)
        }
    }

    override fun effect(activity: FragmentActivity) {
        val window = activity.window
        // 透明状态栏
        window.decorView.systemUiVisibility = (
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        addPadding(activity, padding)
        // The light bit is added on top of the layout flags, giving dark icons over the
        // transparent bar.
        if (lightMode) {
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
