/*
 * Adapts TTAdDislike dialog callbacks to a removal function for one express ad: choosing a reason
 * removes it, and showing the dialog removes it at once when the config's closeDirect flag is set.
 */
package com.brivaza.adbase.base

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTClientBidding
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.adbase.AdConfig

class DislikeCallback(val onRemove: (TTClientBidding) -> Unit, val ad: TTNativeExpressAd) : TTAdDislike.DislikeInteractionCallback {
    override fun onCancel() {
        Log.d("DislikeHelper", "onCancel() called")
    }

    override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
        Log.d("DislikeHelper", "onSelected() called with: p0 = $p0, p1 = $p1, p2 = $p2")
        // Choosing a dislike reason removes the ad.
        onRemove.invoke(ad)
    }

    override fun onShow() {
        Log.d("DislikeHelper", "onShow() called")
        if (AdConfig.brige().closeDirect()) {
            onRemove.invoke(ad)
        }
    }
}
