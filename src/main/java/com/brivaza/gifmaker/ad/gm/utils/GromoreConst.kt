/*
 * Gathers ad slot IDs and app identity strings in one object and builds the splash and reward ad
 * requests from those IDs.
 */
package com.brivaza.gifmaker.ad.gm.utils

import android.view.ViewGroup
import com.brivaza.adbase.reward.RewardReq
import com.brivaza.adbase.splash.SplashReq

object GromoreConst {
    const val splashId = "YOUR_SPLASH_AD_ID"
    const val interstitialId = "YOUR_INTERSTITIAL_AD_ID"

    //激励视频
    const val rewardId = "YOUR_REWARD_AD_ID"

    //信息流广告
    const val feedId = "YOUR_FEED_AD_ID"

    //自渲染，banner
    const val NATIVE_BANNER_AD_ID = "YOUR_NATIVE_BANNER_AD_ID"

    fun splashReq(container: ViewGroup): SplashReq {
        return SplashReq(splashId, container, null, null)
    }

    /**
     * The loading flag defaults to true and is set on the request after it is built with rewardId.
     */
    fun rewardAdReq(showLoading:Boolean = true) = run {
        RewardReq(rewardId).apply { this.showLoading = showLoading}
    }

    const val APP_NAME = "动图GIF制作软件_android"
    const val APP_ID = "YOUR_APP_ID"
}
