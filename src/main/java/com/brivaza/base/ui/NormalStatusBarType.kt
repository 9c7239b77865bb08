/*
 * Gives the activity an opaque status bar colored from the statusBarColor resource. When lightMode
 * is true the icons are dark; otherwise they are light.
 */
package com.brivaza.base.ui

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.R

class NormalStatusBarType(
    name: String,
    var lightMode: Boolean = false,
    @ColorRes
    var statusBarColor: Int = R.color.ja_colorPrimary
) : StatusBarType(name) {

    override fun effect(activity: FragmentActivity) {
        if (lightMode) {
            // Only the light-status-bar bit is set (with or) or cleared (with and-inv), so other
            // system UI flags already on the decor view are kept.
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // The color resource is resolved against the activity on each call, so a changed
            // statusBarColor applies the next time effect runs.
            activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        } else {
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        }
    }

}
