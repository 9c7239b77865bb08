package com.brivaza.adbase.base

/**
 * An ad request: the slot id and the ad type, which picks the loader. With showLoading the
 * AdVm mirrors the wrapper's status into its loading state.
 */
open class BaseAdReq @JvmOverloads constructor(
    val id: String,
    val type: AdType,
    var showLoading: Boolean = true
)
