/*
 * Loads feed ads through the openadsdk TTAdNative API, prepares them for display and reports their
 * lifecycle. loadAd requests ads and passes either the list or an AdErr to afterLoad. render then
 * stores each ad in its wrapper and, for express ads, starts rendering. The render callbacks mark
 * the wrapper ready or failed. Load, show and click events go through report to the bridge.
 */
package com.brivaza.adbase.feed

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.CacheLoader
import com.brivaza.base.utils.slog

/**
 * 信息流广告
 */
class FeedLoader(
    val context: Context
) : CacheLoader<FeedReq, TTFeedAd, FeedAdWrapper>(context, true, 2, 1) {

    override fun createWrapper(req: FeedReq): FeedAdWrapper {
        return FeedAdWrapper()
    }

    override fun loadAd(
        activity: FragmentActivity,
        req: FeedReq,
        count: Int,
        preload: Boolean,
        afterLoad: (List<TTFeedAd>?, AdErr?) -> Unit
    ) {
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // A missing height is sent as 0, so FeedReq(id, 640f) asks for 640 by 0 images. The
        // preload flag chooses PRELOAD or LOAD, and count sets how many ads one request asks for.
        adNative.loadFeedAd(
            AdSlot.Builder().setCodeId(req.id)
                .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
                .setAdLoadType(
                    if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD
                )
                .setImageAcceptedSize(
                    req.width.toInt(), req.height?.toInt() ?: 0
                ).setAdCount(count).build(), object : TTAdNative.FeedAdListener {
                // On error there is no ad list, so afterLoad gets null ads plus an AdErr holding
                // the message and code.
                override fun onError(code: Int, message: String?) {
                    afterLoad(null, AdErr("msg=$message, code=$code", "加载失败"))
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    afterLoad(ads, null)
                }
            }
        )
    }

    private fun report(ad: TTFeedAd, status: AdRanderStatus) {
        // Defaults keep the report going: a missing prime_rit becomes an empty string, and an eCPM
        // of "12.5" becomes 12.5f while a null or non-numeric one becomes 0f.
        val primeRit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpmFloat = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0f
        val adn = ad.mediationManager.showEcpm.slotId ?: ""
        // The network type is derived from the same slot id that is sent as slotId.
        AdConfig.brige().report(
            status,
            primeRit = primeRit,
            slotId = adn,
            adType = AdType.FEED,
            adnType = AdUtils.getAdnType(adn),
            ecpm = ecpmFloat
        )
    }

    private fun reportClick(ad: TTFeedAd) {
        report(ad, AdRanderStatus.CLICK)
    }

    private fun reportShow(ad: TTFeedAd) {
        report(ad, AdRanderStatus.SHOW)
    }

    private fun reportLoad(ad: TTFeedAd) {
        report(ad, AdRanderStatus.LOAD)
    }
    override fun render(ad: TTFeedAd, wrapper: FeedAdWrapper) {
        // The load event is reported before the manager check, so it comes before both the error
        // path and rendering.
        reportLoad(ad)
        val manager = ad.mediationManager
        if (manager == null) {
            wrapper.error("加载失败，mediationManager is null")
        } else {
            wrapper.setData(ad)
            // Only express ads are rendered here. The listener set before ad.render() turns
            // success into ready and failure into error, and passes show and click events to
            // report.
            if (manager.isExpress) {
                ad.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                        wrapper.ready()
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        slog("onRenderFail", "FeedLoader")
                        wrapper.error("渲染失败, msg=$msg, code=$code")
                    }

                    override fun onAdShow() {
                        reportShow(ad)
                    }

                    override fun onAdClick() {
                        reportClick(ad)
                    }
                })
                ad.render()
            }
        }
    }
}
