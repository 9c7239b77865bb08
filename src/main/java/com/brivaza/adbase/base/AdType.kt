/*
 * Ad formats, each with its report string; FEED reports as native.
 */
package com.brivaza.adbase.base

enum class AdType(val reportType: String) {
    SPLASH("splash"),
    FEED("native"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARD("reward")
}
