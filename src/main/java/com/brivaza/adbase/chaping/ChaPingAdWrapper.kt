/*
 * Wraps a full-screen video ad, tightening its validity check and releasing its mediation
 * resources when cleared.
 */
package com.brivaza.adbase.chaping

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.brivaza.adbase.base.AdStatus
import com.brivaza.adbase.base.AdWrapper

class ChaPingAdWrapper : AdWrapper<TTFullScreenVideoAd>() {
    override val status: AdStatus
        get() {
            // A base VALID still reads as LOADING until the mediation manager reports isReady; a
            // null ad also gives LOADING.
            return if (super.status == AdStatus.VALID) {
                (if (ad?.mediationManager?.isReady == true) AdStatus.VALID else AdStatus.LOADING)
            } else super.status
        }


    override fun onClear(data: TTFullScreenVideoAd) {
        data.mediationManager.destroy()
    }
}
