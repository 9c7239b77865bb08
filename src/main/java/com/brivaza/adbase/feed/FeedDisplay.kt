/*
 * Shows a loaded feed ad inside a caller-supplied container and takes it back out. valid attaches
 * the ad view and wires the dislike callback so that picking a reason clears the wrapper. clear
 * hides the container only when valid made it visible, and detaches the ad view only if this
 * container still holds it.
 */
package com.brivaza.adbase.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.brivaza.adbase.AdConfig
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.adbase.base.logEcpmInfo

/**
 * @description 需要设置 activity
 */
open class FeedDisplay @JvmOverloads constructor(
    private val activity: Activity,
    private val container: ViewGroup,
    private val removeOtherView: Boolean = false
) : AdDisplay<FeedAdWrapper> {

    //根据广告请求成功展示相应视图
    override fun valid(wrapper: FeedAdWrapper) {
        val ad = wrapper.getData() as TTFeedAd
        // Recording that the ad made the container visible lets clear hide it later without hiding
        // a container the caller had shown itself.
        if (container.visibility != View.VISIBLE) {
            container.isVisible = true
            containerShowByAd = true
        }
        if (removeOtherView) {
            container.removeAllViews()
        }
        val adView = ad.adView
        // A view with a parent is already attached, so it is left in place; only a detached view
        // gets the download activity, an eCPM log and a container holding just this view.
        if (adView?.parent == null) {
            ad.setActivityForDownloadApp(activity)
            val manager = ad.mediationManager
            manager.logEcpmInfo()
            container.removeAllViews()
            container.addView(adView)
        }
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                if (AdConfig.brige().closeDirect()) {
                    wrapper.clear()
                }
            }

            override fun onSelected(
                position: Int, value: String?, enforce: Boolean
            ) {
                wrapper.clear()
            }

            override fun onCancel() {}
        })
    }

    private var containerShowByAd = false

    override fun clear(wrapper: FeedAdWrapper) {
        if (containerShowByAd) {
            container.isGone = true
        }
        (wrapper.getDataOrNull() as TTFeedAd?)?.adView?.apply {
            if (parent == container) {
                container.removeView(this)
            }
        }
    }
}
