/*
 * Wraps a TTFeedAd; onClear releases the ad by destroying its mediation manager.
 */
package com.brivaza.adbase.feed

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.brivaza.adbase.base.AdWrapper

class FeedAdWrapper : AdWrapper<TTFeedAd>() {

    override fun onClear(data: TTFeedAd) {
        data.mediationManager.destroy()
    }
}
