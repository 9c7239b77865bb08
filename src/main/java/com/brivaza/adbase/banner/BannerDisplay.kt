/*
 * Puts a loaded banner's express view into one container and takes it out again. valid empties the
 * container, hooks the dislike callback and attaches the view. clear detaches only that wrapper's
 * view.
 */
package com.brivaza.adbase.banner

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brivaza.adbase.base.AdDisplay
import app.io.Logger

class BannerDisplay(
    private val activity: FragmentActivity,
    private val container: ViewGroup
) : AdDisplay<BannerAdWrapper> {
    private val logger = Logger.create("BannerDisplay", false)
    /**
     * Removes the view only while this container is its parent, so a view since moved elsewhere
     * stays put; a wrapper with no data does nothing.
     */
    override fun clear(wrapper: BannerAdWrapper) {
        wrapper.dataOrNull?.expressAdView?.apply {
            if (parent == container) container.removeView(this)
        }
    }

    override fun valid(wrapper: BannerAdWrapper) {
        // Empties the container first, so an earlier banner goes even when this wrapper holds no
        // ad.
        container.removeAllViews()
        val ad = wrapper.dataOrNull?.apply {
            setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {
                    logger.d { "onCancel() called" }
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Picking a dislike option clears the whole wrapper, not just the view.
                    logger.log { "onSelected() called with: p0 = $position, p1 = $value, p2 = $enforce" }
                    wrapper.clear()
                }

                override fun onShow() {
                    logger.d { "onShow() called" }
                }

            })
        }?.expressAdView
        // The view is added only when it has no parent, since addView throws for a view already in
        // a ViewGroup.
        if (ad != null && ad.parent == null) {
            container.removeAllViews()
            container.addView(ad)
        }
    }
}
