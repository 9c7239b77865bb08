/*
 * Tracks whether the app has gone to the background by counting started activities, and shows the
 * splash screen again after a long absence. When the started count drops to zero, leaveApp sets
 * the background flag and records the time. The next onActivityStarted calls back2App, which
 * launches SplashActivity if more than a minute has passed. createCount tracks live activities,
 * and when it reaches zero the background flag is cleared, so a launch after every activity is
 * destroyed does not count as a return.
 */
package com.brivaza.trans_ko.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.brivaza.gifmaker.ui.activities.SplashActivity

class ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    var isRunInBackground = false
    var createCount = 0
    var startCount = 0
    /**
     * Wall-clock milliseconds of the last leaveApp call; it stays 0 until the app first goes to
     * the background.
     */
    var backgroudRecoder: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log("onActivityCreated")
        createCount++
    }

    override fun onActivityStarted(activity: Activity) {
        log("onActivityStarted")
        startCount++
        if (isRunInBackground) {
            // This runs before the flag is cleared, and any later start in the same return skips
            // it.
            back2App(activity)
            isRunInBackground = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        log("onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        log("onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        log("onActivityStopped")
        // The count is clamped at zero so that an unmatched stop cannot drive it negative and
        // delay the next leaveApp.
        startCount--
        if (startCount <= 0) {
            startCount = 0
            leaveApp(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log("onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        createCount--
        log("onActivityDestroyed")
        if (createCount <= 0) {
            createCount = 0
            isRunInBackground = false
            log("all destoryed")
        }
    }

    private fun back2App(activity: Activity) {
        log("back2App")
        // If the returning activity is the splash screen itself, starting another one on top is
        // skipped.
        if (activity is SplashActivity) {
            log("repeat splash")
            return
        }
        // For example, leaving at 1,000,000 ms and returning at 1,050,000 gives 50,000, so no
        // splash is shown; returning at 1,070,000 gives 70,000, which is above 60,000, so
        // SplashActivity starts.
        val timeDiff = System.currentTimeMillis() - backgroudRecoder
        if(timeDiff>60*1000){
            val intent = Intent(activity, SplashActivity::class.java)
            intent.putExtra("key_start_main", false)
            activity.startActivity(intent)
        }
    }

    private fun leaveApp(activity: Activity) {
        log("leaveApp")
        isRunInBackground = true
        backgroudRecoder = System.currentTimeMillis()
    }

    fun log(content: String) {
        Log.d("tag", content)
    }
}
