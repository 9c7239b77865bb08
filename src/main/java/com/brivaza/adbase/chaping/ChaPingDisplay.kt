package com.brivaza.adbase.chaping

import android.app.Activity
import com.brivaza.adbase.base.AdDisplay
import logging.Logger

open class ChaPingDisplay(val activity: Activity) : AdDisplay<ChaPingAdWrapper> {
    private val logger by lazy { Logger.create("ChaPingDisplay", false) }

    /**
     * Does nothing when the wrapper holds no data; eCPM is logged only after the show call.
     */
    override fun valid(wrapper: ChaPingAdWrapper) {
        wrapper.dataOrNull?.apply {
            showFullScreenVideoAd(activity)
            logEcpmInfo(this.mediationManager)
        }

    }
}
