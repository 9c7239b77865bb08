/*
 * Holds app-wide state that other base code reads. init must run before anything reads context or
 * fileProvider, because both are lateinit.
 */
package com.brivaza.base

import android.annotation.SuppressLint
import android.content.Context
import com.brivaza.base.tracker.Tracker
import com.tencent.mmkv.MMKV

/**
 * 基础框架提供的功能，需要上游进行初始化
 */
@SuppressLint("StaticFieldLeak")
object JaBaseApp {

    lateinit var context: Context
    lateinit var fileProvider: String
    var tracker: Tracker? = null

    /**
     * 初始化基础框架
     */
    fun init(context: Context) {
        this.context = context
        // For package com.example.app the authority becomes com.example.app.fileprovider.
        fileProvider = context.packageName + ".fileprovider"
        MMKV.initialize(context)
    }

    /**
     * 隐私政策同意后
     */
    fun afterAgree(context: Context) {

    }

}
