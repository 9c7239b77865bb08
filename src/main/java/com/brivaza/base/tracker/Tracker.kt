package com.brivaza.base.tracker

/**
 * 上游设置给 JaBaseApp 的页面统计
 */
interface Tracker {
    fun fragment(): FragmentTracker?
}
