package com.brivaza.adbase.splash

import android.view.ViewGroup

import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq

/**
 * A splash request: the ad is shown in container. endId and endAppKey name a fallback slot of the
 * mediation; without endId no fallback is requested.
 */
class SplashReq @JvmOverloads constructor(
    id: String,
    val container: ViewGroup,
    val endId: String? = null,
    val endAppKey: String? = null,
    val appId: String? = null
) : BaseAdReq(id, AdType.SPLASH)
