/*
 * Fetches banner express ads from the ad SDK and gets each one ready to show inside a wrapper.
 * loadAd asks for ads sized from the request's width and ratio, then passes either the list or an
 * AdErr to afterLoad. render stores an ad in the wrapper, sends a load report, attaches the
 * interaction listener and starts rendering. The render result then marks the wrapper ready or
 * errored. Load, click and show events all go through one report helper.
 */
package com.brivaza.adbase.banner

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.AdUtils
import com.brivaza.adbase.base.AdErr
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.CacheLoader

class BannerLoader(val context: Context) :
    CacheLoader<BannerReq, TTNativeExpressAd, BannerAdWrapper>(
        context,
        holdHigh = true,
        maxNum = 3,
        timeout = 1
    ) {
    /**
     * Builds one report from the ad's prime_rit extra and its shown slot id and eCPM; a missing
     * value becomes an empty string or 0f. An eCPM of "12.5" reports 12.5f, while a non-numeric
     * one reports 0f.
     */
    private fun report(ad: TTNativeExpressAd, status: AdRanderStatus) {
        val primeRit = ad.mediaExtraInfo["prime_rit"] as String? ?: ""
        val ecpm = ad.mediationManager.showEcpm.ecpm?.toFloatOrNull() ?: 0f
        val slotId = ad.mediationManager.showEcpm.slotId ?: ""
        AdConfig.brige().report(
            status, null,
            primeRit, slotId, AdType.BANNER,
            adnName = AdUtils.getAdnType(slotId), ecpm = ecpm
        )
    }

    private fun reportClick(ad: TTNativeExpressAd) {
        report(ad, AdRanderStatus.CLICK)
    }

    private fun reportLoad(ad: TTNativeExpressAd) {
        report(ad, AdRanderStatus.LOAD)
    }

    private fun reportShow(ad: TTNativeExpressAd) {
        report(ad, AdRanderStatus.SHOW)
    }

    /**
     * Each request gets an empty wrapper; render fills in its ad later.
     */
    override fun createWrapper(req: BannerReq): BannerAdWrapper {
        return BannerAdWrapper()
    }

    override fun loadAd(
        activity: FragmentActivity,
        req: BannerReq,
        count: Int,
        preload: Boolean,
        afterLoad: (List<TTNativeExpressAd>?, err: AdErr?) -> Unit
    ) {
        // The ad-native instance is built from the application context rather than the activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(activity.applicationContext)
        ttan.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(req.id)//广告位id
                .setAdLoadType(if (preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)//设置拉取广告加载类型
                .setImageAcceptedSize(
                    req.width.toInt(),
                    (req.width / req.ratio).toInt()
                )//期望模板广告view的size
                .build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    // On failure afterLoad gets no list and an AdErr whose message holds the SDK
                    // message and code.
                    afterLoad(null, AdErr("加载失败", "p1=${message}, code=${code}"))
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // The list is passed on as received, so afterLoad must cope with null or
                    // empty.
                    afterLoad(ads, null)
                }
            })
    }

    /**
     * The load report is sent per rendered ad, not when the fetch returns. Data and listener are
     * set before ad.render(), so render callbacks find the wrapper already holding this ad.
     */
    override fun render(ad: TTNativeExpressAd, wrapper: BannerAdWrapper) {
        reportLoad(ad)
        //设置广告数据
        wrapper.data = ad
        //设置交互回调
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // Click and show reports go out only when the SDK supplies a view.
                if (view != null) {
                    reportClick(ad)
                }
            }

            override fun onAdShow(view: View?, type: Int) {
                if (view != null) {
                    reportShow(ad)
                }
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                // The render outcome sets the wrapper's state: failure carries the SDK message and
                // code into error, success calls ready.
                wrapper.error("onRenderFail, message=$message, code=$code")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                wrapper.ready()
            }
        })
        ad.render()
    }
}
