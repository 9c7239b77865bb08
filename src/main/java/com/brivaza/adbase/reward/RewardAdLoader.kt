/*
 * Loads reward video ads through the TTAdSdk mediation layer and prepares each one for display.
 * loadAd builds the mediation slot and the ad slot from a RewardReq. It passes an ad to afterLoad
 * only once the video is cached, and passes a null list with an AdErr on error. render reports the
 * load, then attaches an interaction listener that forwards verdicts, errors and closing to the
 * RewardAdWrapper, and only then marks the wrapper ready. Every report goes through report, which
 * reads prime_rit, eCPM and slot id from the ad itself.
 */
package com.brivaza.adbase.reward

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.CacheLoader
import com.brivaza.base.utils.successToast

import app.io.Logger

class RewardAdLoader(val context: Context) :
    CacheLoader<RewardReq, TTRewardVideoAd, RewardAdWrapper>(context, true, 1, 1) {

    private val logger by lazy {
        Logger.create("RewardAdLoader", true)
    }

    /**
     * Sends one status event to AdConfig.brige(); duration and completion matter only for
     * PLAY_END, and other callers leave them at 0 and false.
     */
    private fun report(
        ad: TTRewardVideoAd,
        status: AdRanderStatus,
        playDuration: Int = 0,
        rewarded: Boolean = false
    ) {
        // A missing prime_rit entry is sent as an empty string instead of failing.
        val rit = (ad.mediaExtraInfo.get("prime_rit") as String?) ?: ""
        // eCPM arrives as text; null or unparsable text, e.g. "abc", is reported as 0.
        val ecpm = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0F
        val slotId = ad.mediationManager.showEcpm.slotId ?: ""
        logger.d("report")
        AdConfig.brige().report(
            status,
            primeRit = rit,
            slotId = slotId,
            adType = AdType.REWARD,
            adnType = AdUtils.getAdnType(slotId),
            ecpm = ecpm,
            duration = playDuration,
            isComplete = rewarded
        )
    }

    private fun reportLoad(ad: TTRewardVideoAd) = report(ad, status = AdRanderStatus.LOAD)

    private fun reportPlayStart(ad: TTRewardVideoAd) = report(ad, status = AdRanderStatus.PLAY_START)

    private fun reportPlayEnd(ad: TTRewardVideoAd, playDuration: Int, rewarded: Boolean) =
        report(ad, status = AdRanderStatus.PLAY_END, playDuration, rewarded)

    private fun reportClick(ad: TTRewardVideoAd) = report(ad, status = AdRanderStatus.CLICK)

    override fun createWrapper(req: RewardReq): RewardAdWrapper = RewardAdWrapper(req)

    override fun loadAd(
        activity: FragmentActivity,
        req: RewardReq,
        count: Int,
        preload: Boolean,
        afterLoad: (List<TTRewardVideoAd>?, AdErr?) -> Unit
    ) {
        // 激励视频广告参数
        val adSlot = MediationAdSlot.Builder()
            .setMuted(true)
            .setVolume(.5F)
            .apply {
                req.extra?.let { setExtraObject("gromoreExtra", it) }
                req.rewardAmount?.let { setRewardAmount(it.toInt()) }
                req.rewardName?.let { setRewardName(it) }
            }.build()

        // A new TTAdNative is created for each load, bound to the calling activity.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(req.id)
                .apply {
                    req.userId?.let { setUserID(it) }
                }
                .setAdLoadType(if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                // vertical
                .setOrientation(1)
                .setMediationAdSlot(adSlot)
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    logger.error("onError, code=$code, message=$message")
                    // On failure afterLoad gets no ads and an AdErr, so exactly one of its two
                    // arguments is non-null.
                    afterLoad(null, AdErr("错误, message=$message, code=$code", "加载失败"))
                }

                // Nothing is delivered here; an ad reaches afterLoad only from onRewardVideoCached
                // below.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    afterLoad(listOf(ad), null)
                }

                override fun onRewardVideoCached() {
                }
            }
        )
    }

    /**
     * LOAD is reported at render time, not when loadAd finishes.
     */
    override fun render(ad: TTRewardVideoAd, wrapper: RewardAdWrapper) {
        reportLoad(ad)
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            // Stays zero until onAdShow; duration is the milliseconds since then, e.g. shown at
            // 1000 and skipped at 16000 gives 15000.
            var startPlayTime = 0L
            val duration: Int get() = (System.currentTimeMillis() - startPlayTime).toInt()

            override fun onAdShow() {
                logger.e("onAdShow")
                startPlayTime = System.currentTimeMillis()
                reportPlayStart(ad)
            }

            override fun onAdVideoBarClick() {
                logger.e("onAdVideoBarClick")
                reportClick(ad)
            }

            /* 广告关闭时调用 */
            override fun onAdClose() {
                logger.e("onAdClose")
                // Closing clears the wrapper whether or not a reward verdict has arrived.
                wrapper.clear()
            }

            /* 视频播放完毕时调用 */
            override fun onVideoComplete() {
                logger.e("onVideoComplete")
            }

            /* 视频播放失败时调用 */
            override fun onVideoError() {
                logger.e("onVideoError")
                // A playback failure is stored on the wrapper as an error, which
                // RewardDisplay.notValid can show as a toast.
                wrapper.error(AdErr("错误, onVideoError错误", "加载失败"))
            }

            /* 点击跳过视频时调用 */
            override fun onSkippedVideo() {
                logger.e("onSkippedVideo")
                // A skip ends play without a reward and reports the time since onAdShow.
                reportPlayEnd(ad, duration, false)
            }

            /* 视频奖励到达后调用*/
            override fun onRewardArrived(
                rewardVerify: Boolean,
                rewardType: Int,
                rewardBundle: Bundle?
            ) {
                logger.e("onRewardArrived")
                // watchReward observers get true only for VERIFY_SUCCESS; the toast appears only
                // when the request set successTips.
                if (!rewardVerify) {
                    wrapper.verify(RewardAdWrapper.VERIFY_FAIL)
                } else {
                    if (wrapper.req.successTips) {
                        context.successToast("别看了， 可以跳过领奖励了~", true)
                    }
                    wrapper.verify(RewardAdWrapper.VERIFY_SUCCESS)
                }
                reportPlayEnd(ad, duration, true)
            }

            // This callback can also post a verdict; the wrapper keeps whichever verify call came
            // last.
            override fun onRewardVerify(
                verify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                logger.e("onRewardVerify")
                if (!verify) {
                    wrapper.verify(RewardAdWrapper.VERIFY_FAIL)
                } else {
                    wrapper.verify(RewardAdWrapper.VERIFY_SUCCESS)
                }
            }
        })
        // The wrapper becomes ready only after the listener is attached, so any ad it hands out
        // already reports its events.
        wrapper.setDataAndReady(ad)
    }
}
