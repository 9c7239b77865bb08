package com.brivaza.adbase

import android.content.Context

import com.brivaza.adbase.base.AdLoader
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.chaping.InterstitialFullLoader
import com.brivaza.adbase.feed.FeedLoader
import com.brivaza.adbase.reward.RewardAdLoader

object AdFactory {

    /**
     * The loader for one ad type. Splash ads are loaded by CSJSplashVm itself and have no loader.
     */
    fun createLoader(context: Context, type: AdType): AdLoader<*, *> {
        return when (type) {
            AdType.FEED -> FeedLoader(context)
            AdType.INTERSTITIAL -> InterstitialFullLoader(context)
            AdType.REWARD -> RewardAdLoader(context)
            else -> throw IllegalArgumentException("no loader for ad type $type")
        }
    }
}
