/*
 * Shows the wrapped full-screen video ad on the held activity, then logs its ecpm details from the
 * mediation manager; with no data in the wrapper, nothing happens.
 */
package com.brivaza.adbase.chaping

import android.app.Activity
import com.brivaza.adbase.base.AdDisplay
import com.brivaza.adbase.base.AdDisplay.Companion.logEcpmInfo
import app.io.Logger

open class ChaPingDisplay(val activity: Activity) : AdDisplay<ChaPingAdWrapper> {
    private val logger by lazy { Logger.create("ChaPingDisplay", false) }

    override fun valid(wrapper: ChaPingAdWrapper) {
        wrapper.getDataOrNull()?.apply {
            showFullScreenVideoAd(activity)
            logEcpmInfo(this.mediationManager)
        }

    }
}
