/*
 * Interface for a splash screen that reads two launch flags from its Intent, plus a helper that
 * relaunches the app's launch activity with those flags. The default methods cast this to
 * Activity, so implementers must be Activities, and each flag is true when its extra is absent.
 * start adds FLAG_ACTIVITY_CLEAR_TOP and does nothing when the package has no launch intent.
 */
package com.brivaza.base.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 启动屏界面接口
 */
interface Splash {

    fun needLoadData(): Boolean =
        (this as Activity).intent.getBooleanExtra(KEY_LOAD_DATA, true)

    fun needOpenMain(): Boolean =
        (this as Activity).intent.getBooleanExtra(KEY_ENTER_MAIN, true)

    companion object {
        private const val KEY_LOAD_DATA = "KEY_LOAD_DATA"
        private const val KEY_ENTER_MAIN = "KEY_ENTER_MAIN"
        fun start(activity: Context, needLoadData: Boolean, needOpenMain: Boolean) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            if (intent != null) {
                intent.putExtra(KEY_LOAD_DATA, needLoadData)
                intent.putExtra(KEY_ENTER_MAIN, needOpenMain)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }
    }
}
