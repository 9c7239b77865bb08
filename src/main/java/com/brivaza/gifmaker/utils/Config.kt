package com.brivaza.gifmaker.utils

/**
 * 配置
 */
class Config {
    companion object {
        /**
         * Mutable; starts at NORMAL_FRAME_INTERVAL (1 s), while VIP_FRAME_INTERVAL is 6 s.
         */
        var MAX_FRAME_INTERVAL_MS = 1000L// 同一时间帧允许最大间隔时间
        val DEFAULT_FRAME_COUNT = 10 // 默认帧数
        val minSelection = 1000L// A轴 最小选中时间（ms）
        /**
         * Mutable; starts at NORMAL_MAX_SELECTION (10 s), while VIP_MAX_SELECTION is 60 s.
         */
        var maxSelection = 10 * 1000L// A轴 最大选中时间（ms）

        const val NORMAL_MAX_SELECTION = 10 * 1000L// A轴 未登录 最大选中时间（ms）
        const val NORMAL_FRAME_INTERVAL = 1 * 1000L// 未登录同一时间帧允许最大间隔时间, 默认1秒
        const val VIP_MAX_SELECTION = 1 * 60 * 1000L// A轴 VIP 最大选中时间（ms）
        const val VIP_FRAME_INTERVAL = 6 * 1000L// Vip同一时间帧允许最大间隔时间, 默认6秒
    }
}
