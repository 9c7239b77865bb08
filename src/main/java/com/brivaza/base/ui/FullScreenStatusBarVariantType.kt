/*
 * Puts the activity window into full-screen mode, hiding the status bar and letting content extend
 * under it. On Android P and later it also extends into the display cutout along the short edges.
 * effect changes window flags, then layout attributes, then decor view system UI flags, in that
 * order, on the given activity.
 */
package com.brivaza.base.ui

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

class FullScreenStatusBarVariantType(name: String) : StatusBarType(name) {

    override fun effect(activity: FragmentActivity) {
        val aVersion = Build.VERSION.SDK_INT
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val p = activity.window.attributes
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES 扩展到刘海屏
        if (aVersion >= Build.VERSION_CODES.P) {
            // Writing attributes back to the window is what makes it apply the new cutout mode.
            p.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = p
        }


        // This assignment replaces any system UI flags set earlier instead of adding to them.
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // This flag lets the window draw the system bar backgrounds itself.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

}
