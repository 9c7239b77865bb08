package com.brivaza.gifmaker.manager

import app.media.Prefs

import java.util.concurrent.TimeUnit

object LaunchSetting {


    var offset = 0L

    var valid = false

    fun init(time: Long) {
        // Stores the skew between the given time and the device clock, as a Long so that no skew
        // overflows.
        offset = time - System.currentTimeMillis()
        valid = true
        // Records the first launch time with the corrected clock if none is stored yet.
        lauchTime()

    }

    fun canTimeLoadAd(): Boolean {
        // True only once more than three hours have passed since the first recorded launch.
        return (currentTime() - lauchTime()) > TimeUnit.HOURS.toMillis(3)
    }

    fun lauchTime(): Long {

        val key = "first_lauch_time"
        val d = Prefs.getLong(key, 0L)
        // 0 means no launch time has been stored yet.
        if (d == 0L) {
            val lt = currentTime()
            Prefs.putLong(key, lt);
            return lt
        }
        return d
    }

    fun currentTime(): Long {
        return if (valid) System.currentTimeMillis() + offset else System.currentTimeMillis()
    }
}
