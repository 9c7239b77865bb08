/*
 * Loads full-screen video ads through the platform SDK for the cache base class, then wires event
 * reporting onto each rendered ad. loadAd builds the ad slot and answers afterLoad only from the
 * cached callback or from onError. render reports LOAD and attaches a listener that reports play
 * start, click and play end with a measured duration, and clears the wrapper on close. It then
 * marks the wrapper ready. Every report goes through report, which reads ecpm and slot data off
 * the ad's mediation manager.
 */
package com.brivaza.adbase.chaping

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq
import com.brivaza.adbase.base.CacheLoader
import app.io.Logger

class InterstitialFullLoader(val context: Context) :
    CacheLoader<BaseAdReq, TTFullScreenVideoAd, ChaPingAdWrapper>(context, true, 3, 1) {
    companion object {
        const val TAG = "InterstitialFullLoader"
    }

    private val logger by lazy { Logger.create("InterstitialFullLoader", false) }


    /**
     * Gathers the report fields from the ad. A missing prime_rit becomes an empty string. An
     * absent or non-numeric ecpm becomes 0f, so "12.5" gives 12.5f and "abc" gives 0f. A missing
     * slot id becomes an empty string.
     */
    private fun report(
        ad: TTFullScreenVideoAd,
        status: AdRanderStatus,
        duration: Int = 0,
        isComplete: Boolean = false
    ) {
        val primeRit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpmStr = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0f
        val slotId = ad.mediationManager.showEcpm.slotId ?: ""
        logger.d("onSkippedVideo")
        // The ad network type is derived from the slot id, so an empty slot id goes in as is.
        AdConfig.brige().apply {
            report(
                status = status, primeRit = primeRit,
                slotId = slotId, adType = AdType.INTERSTITIAL,
                adnType = AdUtils.getAdnType(slotId),
                ecpm = ecpmStr,
                duration = duration,
                isComplete = isComplete
            )
        }
    }


    private fun reportClick(ad: TTFullScreenVideoAd) {
        report(ad, AdRanderStatus.CLICK)//点击上报
    }

    private fun reportLoad(ad: TTFullScreenVideoAd) {
        report(ad, AdRanderStatus.LOAD)
    }

    private fun reportPlayEnd(ad: TTFullScreenVideoAd, duration: Int, isComplete: Boolean) {
        report(ad, AdRanderStatus.PLAY_END, duration, isComplete)
    }

    private fun reportPlayStart(ad: TTFullScreenVideoAd) {
        report(ad, AdRanderStatus.PLAY_START)//视频播放开始上报
    }

    override fun loadAd(
        activity: FragmentActivity,
        req: BaseAdReq,
        error: Int,
        preLoad: Boolean,
        afterLoad: (List<TTFullScreenVideoAd>?, AdErr?) -> Unit
    ) {
        // preLoad picks PRELOAD instead of LOAD. Muting and bid notification are set on the
        // mediation slot.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(req.id)
                .setAdLoadType(
                    if (preLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD
                )
                //横竖屏
                .setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build()
                ).build(),
            object : TTAdNative.FullScreenVideoAdListener {

                override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {

                }

                // Failures reach afterLoad with a null list. The cached callback also reuses this
                // path with code -1 when it gets a null ad.
                override fun onError(code: Int, message: String?) {
                    logger.log("onInterstitialFullLoadFail， message=$message, code=$code")
                    afterLoad(
                        null,
                        AdErr("onInterstitialFullLoadFail， message=$message, code=$code", "加载失败")
                    )
                }

                override fun onFullScreenVideoCached() {

                }

                // Success is reported here, after caching, and not in onFullScreenVideoAdLoad, so
                // callers get the ad once its video is cached. The list holds exactly one ad.
                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
                    logger.log("onFullScreenVideoCached $ttFullScreenVideoAd")
                    if (ttFullScreenVideoAd == null) {
                        onError(-1, "请求失败， AD为空")
                    } else {
                        afterLoad(listOf(ttFullScreenVideoAd), null)
                    }
                }
            })
    }

    /**
     * Each request gets a new, empty wrapper, and req is not read.
     */
    override fun createWrapper(req: BaseAdReq): ChaPingAdWrapper {
        return ChaPingAdWrapper()
    }

    override fun render(ad: TTFullScreenVideoAd, wrapper: ChaPingAdWrapper) {
        // LOAD is reported at render time, before the ad is ever shown.
        reportLoad(ad)
        //设置全屏视频广告交互接口
        ad.setFullScreenVideoAdInteractionListener(
            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                // Set in onAdShow. duration is the milliseconds since then, so a skip 4500 ms
                // after showing reports 4500.
                var startPlayTime = 0L
                val duration: Int
                    get() = (System.currentTimeMillis() - startPlayTime).toInt()

                //广告展示
                override fun onAdShow() {
                    startPlayTime = System.currentTimeMillis()
                    reportPlayStart(ad)
                }

                //广告的下载bar点击回调
                override fun onAdVideoBarClick() {
                    reportClick(ad)
                }

                //广告关闭
                override fun onAdClose() {
                    // Closing sends no report and only clears the wrapper.
                    wrapper.clear()
                }

                //跳过视频
                override fun onSkippedVideo() {
                    // Skip and completion both report PLAY_END and differ only in isComplete.
                    reportPlayEnd(ad, duration, false)
                }

                //播放完成回调
                override fun onVideoComplete() {
                    reportPlayEnd(ad, duration, true)
                }


            })
        // The wrapper is marked ready only after the interaction listener is attached.
        wrapper.setDataAndReady(ad)
    }


}
