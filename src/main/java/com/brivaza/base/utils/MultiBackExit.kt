/*
 * Counts back presses under 500 ms apart, passing listener the count and whether maxCount is
 * reached.
 */
package com.brivaza.base.utils

/**
 * 短时间内多次按返回键退出APP
 * @param maxCount Int 最大
 * @param listener 回调
 */
class MultiBackExit(val maxCount: Int, var listener: ((count: Int, exitApp: Boolean) -> Unit)? = null) {
    var count = 0
    var lastTime: Long = 0

    fun onBack() {
        val currentTimeMillis = System.currentTimeMillis()
        when {
            // With maxCount 3, presses at 0, 300, 700 ms give counts 1, 2, 3; the third flags
            // exit.
            currentTimeMillis - lastTime < 500 -> {
                count++
            }
            else                               -> {
                count = 1
            }
        }
        lastTime = currentTimeMillis
        listener?.invoke(count, count.let { it >= maxCount })
    }
}
