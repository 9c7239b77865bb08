/*
 * Detects when the app leaves the foreground and when it comes back after at least `duration`
 * milliseconds, and then calls onBackApp with the activity that brought it back. startCount
 * follows started activities: when a stop brings it to zero, leaveApp sets the background flag and
 * records the time. The next onActivityStarted checks the elapsed time and clears the flag.
 * createCount follows created activities, and when the last one is destroyed the flag is cleared,
 * so a fresh launch is not treated as a return.
 */
package com.brivaza.base.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.brivaza.base.utils.log

class ActivityLifecycleManager(var duration: Long, val onBackApp: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {

    var startCount = 0;//已启动的 Activity 数
    var isRunInBackground = false//是否是从后台唤起
    private var backgroundRecorder = 0L//记录后台时间戳
    var createCount = 0;

    private fun back2App(activity: Activity) =
        log(this, "back2App").also {
            // Strictly greater: with duration 30000, coming back after exactly 30000 ms does not
            // fire, but 30001 ms does.
            if (System.currentTimeMillis() - backgroundRecorder > duration) {
                onBackApp(activity)
            }
        }

    private fun leaveApp(activity: Activity) = log(this, "leaveApp").also {
        isRunInBackground = true
        backgroundRecorder = System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) = log(this, "onActivityPaused")

    override fun onActivityStarted(activity: Activity) {
        log(this, "onActivityStarted")
        startCount++
        if (isRunInBackground) {
            back2App(activity)
            // Cleared after the check, so later activity starts inside the app do not fire
            // onBackApp again.
            isRunInBackground = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        createCount--
        log(this, "onActivityDestroyed")
        // The last activity's onActivityStopped has already called leaveApp, so this reset stops a
        // relaunch from counting as a return.
        if (createCount <= 0) {
            createCount = 0
            isRunInBackground = false
            log(this, "all destoryed")
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(this, "onActivitySaveInstanceState")
    }

    override fun onActivityStopped(activity: Activity) {
        log(this, "onActivityStopped")
        // Pre-decrement, then a clamp at zero, so a stop without a matching start cannot push the
        // count negative.
        if (--startCount <= 0) {
            startCount = 0
            leaveApp(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(this, "onActivityCreated")
        createCount++
    }

    override fun onActivityResumed(activity: Activity) {
        log(this, "onActivityResumed")
    }
}
