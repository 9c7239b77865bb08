/*
 * Decides whether ads may show, using a remotely loaded audit config and locally stored launch
 * times. The config is restored from preferences on first access, then replaced and saved by load.
 * canShowAd blocks listed channel and version pairs. Otherwise it allows ads once the app has been
 * installed for over five days, or once the current version has run for the configured delay.
 */
package com.brivaza.gifmaker.ad

import android.util.Log

import com.brivaza.adbase.base.AdType
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.getCounterStr
import com.brivaza.base.utils.getVersion
import com.brivaza.base.utils.toJsonString
import com.brivaza.gifmaker.net.NetRepo

import app.media.Prefs

import app.io.Logger

import java.util.concurrent.TimeUnit

import com.google.gson.reflect.TypeToken

object AuditManager {

    val log: Logger by lazy { Logger.create("AuditManager", false) }

    private var clearVersion: AdStrategyConfig? = null
    private const val KEY_SP = "key_audit_manager"

    init {
        clearVersion = GsonUtils.fromJson(
            Prefs.getString(KEY_SP, "")!!,
            object : TypeToken<AdStrategyConfig>() {}.getType()
        )
    }


    /**
     * 获取第一次启动时间
     */
    private fun adLaunchTime(): Long {
        // Zero means no time has been recorded yet, so the first call stores the current time and
        // later calls return that stored value.
        var launchTime = Prefs.getLong("launch_time}", 0L)
        if (launchTime == 0L) {
            launchTime = Time.currentTime()
            Prefs.putLong("launch_time}", launchTime)
        }
        return launchTime
    }

    /**
     * 获取第一次版本安装
     */
    private fun adVersionLaunchTime(): Long {
        // Keyed per app version, so an update restarts this clock while the install-wide time in
        // adLaunchTime keeps running.
        val key = "launch_time_v" + getVersion(JaBaseApp.context)
        var launchTime = Prefs.getLong(key, 0L)
        if (launchTime == 0L) {
            launchTime = Time.currentTime()
            Prefs.putLong(key, launchTime)
        }
        return launchTime
    }

    @JvmStatic
    fun canShowAd(adType: AdType): Boolean {
        if (isClearVersion()) return false
        return checkLaunchTime()
    }

    private fun checkLaunchTime(): Boolean {
        val firstLaunchDuration = Time.currentTime() - adLaunchTime()
        //  当前版本的第一次启动时间
        val firstVersionLaunchDuration = Time.currentTime() - adVersionLaunchTime()
        log.debug(
            "firstLaunchDuration =" + firstLaunchDuration.getCounterStr() + ", firstVersionLaunchDuration=" + firstVersionLaunchDuration.getCounterStr()
        )
        // Example with a 3-hour delay: installed 2 days ago and updated 1 hour ago fails both
        // checks and returns false, while installed 6 days ago passes regardless of the update.
        if (firstLaunchDuration > TimeUnit.DAYS.toMillis(5)) {
            if (log.enabled) Log.e(log.tag, "firstLaunchDuration > 5 days")
            return true
        }
        val versionCheck = firstVersionLaunchDuration >= TimeUnit.HOURS.toMillis(getAdDelay())
        log.debug("version check =$versionCheck, delay=${getAdDelay()} hour")
        return versionCheck
    }

    /**
     * 默认3小时
     */
    @JvmStatic
    fun getAdDelay(): Long {
        val context = JaBaseApp.context
        // Falls back to 3 hours when no config is loaded, or when notAudit or its lookup for this
        // channel and version yields null.
        return clearVersion
            ?.notAudit
            ?.getAdDelay(getChannel(context), getVersion(context))
            ?: 3L
    }



    @JvmStatic
    fun isClearVersion(): Boolean {
        val versionManagerBean = clearVersion ?: return false

        //用户版本等于清除渠道，不展示广告
        val version = getVersion(JaBaseApp.context)

        val channel = getChannel(JaBaseApp.context)

        // Matches only when an entry's channel contains the current channel and its version equals
        // the current version exactly.
        for (clearVersionBean in versionManagerBean.audit) {
            if (clearVersionBean.channel.contains(channel)
                && clearVersionBean.version == version
            ) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    suspend fun load(): Boolean {
       val rest = NetRepo.loadAuditConfig()
        // On failure the previous in-memory and saved config stay in place.
        if (rest.isSuccess()) {
            clearVersion = rest.data()
            log.debug("audit info=" + rest.data()?.toJsonString())
            Prefs.putString(KEY_SP, rest.data()?.toJsonString())
                return true
        } else {
            log.debug("audit info= 加载失败 =$rest")
        }
        return false
    }
}
