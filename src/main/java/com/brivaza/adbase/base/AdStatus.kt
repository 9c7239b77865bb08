package com.brivaza.adbase.base

/**
 * LOADING is the only status that is not complete.
 */
enum class AdStatus(val complete: Boolean = true) {
    LOADING(false), //加载中
    VALID(), // 加载完成，展示之前
    DISPLAYING, //展示中
    ERROR,
    EXPIRED,
    CLEAR, //清楚
    LIMIT, //达到频控
}
