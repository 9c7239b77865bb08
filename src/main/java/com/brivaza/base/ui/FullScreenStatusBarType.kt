package com.brivaza.base.ui

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * Hides the status bar; unlike FullScreenStatusBarVariantType it leaves the cutout mode and the
 * system UI flags alone.
 */
class FullScreenStatusBarType(name: String) : StatusBarType(name) {

    override fun effect(activity: FragmentActivity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

}
