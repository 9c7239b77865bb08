package com.brivaza.base.utils

import com.brivaza.base.utils.TimeUnit.DAY
import com.brivaza.base.utils.TimeUnit.HOUR
import com.brivaza.base.utils.TimeUnit.MINUTE
import com.brivaza.base.utils.TimeUnit.SECOND

/**
 * 格式化时长工具类
 */
object DateFormatter {

    @JvmStatic
    fun formatCounter(duration: Long): String {
        val sb = StringBuilder()
        var remain = duration
        if (remain > DAY.toMs()) {
            val day = remain / DAY.toMs()
            remain -= DAY.toMs(day.toInt())
            sb.append("${day}天")
        }
        sb.append("%02d:%02d:%02d")
        val hour = (remain / HOUR.toMs()).toInt()
        remain -= HOUR.toMs(hour)
        val minute = (remain / MINUTE.toMs()).toInt()
        remain -= MINUTE.toMs(minute)
        val second = (remain / SECOND.toMs()).toInt()
        remain -= SECOND.toMs(second)
        return String.format(sb.toString(), hour, minute, second)
    }

    @JvmStatic
    fun formatDuration(duration: Long, unit: TimeUnit): String {
        val sb = StringBuilder()
        var remain = duration
        if (remain > DAY.toMs()) {
            val day = remain / DAY.toMs()
            remain -= DAY.toMs(day.toInt())
            sb.append("${day}天")
        }
        if (unit >= DAY) {
            return sb.toString()
        }
        val hour = (remain / HOUR.toMs()).toInt()
        remain -= HOUR.toMs(hour)
        if (hour > 0) {
            sb.append("${hour}小时")
        }
        if (unit >= HOUR) {
            return sb.toString()
        }
        val minute = (remain / MINUTE.toMs()).toInt()
        remain -= MINUTE.toMs(minute)
        if (minute > 0) {
            sb.append("${minute}分")
        }
        if (unit >= MINUTE) {
            return sb.toString()
        }
        val second = (remain / SECOND.toMs()).toInt()
        remain -= SECOND.toMs(second)
        sb.append("${second}秒")
        if (unit >= SECOND) {
            return sb.toString()
        }
        if (remain > 0L) {
            sb.append("${remain}毫秒")
        }
        return sb.toString()
    }
}
