package com.brivaza.adbase.base

/**
 * Ad events that are reported through AdBrige.report.
 */
enum class AdRanderStatus {
    LOAD,
    SHOW,
    CLICK,
    CLOSE,
    PLAY_START,
    PLAY_END
}
