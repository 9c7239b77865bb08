/*
 * Turns millisecond durations into Chinese-labelled text and timestamps into date strings.
 * formatCounter gives a countdown form, with an optional day prefix and zero-padded hours, minutes
 * and seconds. formatDuration lists only the non-zero parts, down to a chosen unit in TimeUnit's
 * order. Shared SimpleDateFormat instances back the get* helpers and serverTimeToLong.
 */
package com.brivaza.base.utils

import com.brivaza.base.utils.TimeUnit.DAY
import com.brivaza.base.utils.TimeUnit.HOUR
import com.brivaza.base.utils.TimeUnit.MINUTE
import com.brivaza.base.utils.TimeUnit.SECOND
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 格式化时长工具类
 */
object DateFormatter {

    @JvmStatic
    fun formatCounter(duration: Long): String {
        val sb = StringBuilder()
        var remain = duration
        if (remain >= DAY.toMs()) {
            val day = remain / DAY.toMs()
            remain -= DAY.toMs(day.toInt())
            sb.append("${day}天")
        }
        // If toMs is in milliseconds, 90061000 gives "1天01:01:01". The day text is placed ahead of
        // the pattern in the format string itself.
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
        if (remain >= DAY.toMs()) {
            val day = remain / DAY.toMs()
            remain -= DAY.toMs(day.toInt())
            sb.append("${day}天")
        }
        // Comparisons follow TimeUnit's ordering, so a coarser unit returns earlier; for example,
        // 90061000 with MINUTE gives "1天1小时1分".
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
        // A duration with nothing at or above the cut-off returns an empty string, e.g. 0 with
        // MINUTE gives "".
        if (unit >= MINUTE) {
            return sb.toString()
        }
        val second = (remain / SECOND.toMs()).toInt()
        remain -= SECOND.toMs(second)
        // Seconds are appended even when zero, unlike hours and minutes, so 0 with SECOND gives
        // "0秒".
        sb.append("${second}秒")
        if (unit >= SECOND) {
            return sb.toString()
        }
        // Leftover milliseconds appear only for units below SECOND in the order, and only when
        // non-zero.
        if (remain > 0L) {
            sb.append("${remain}毫秒")
        }
        return sb.toString()
    }
}

/**
 * Patterns use unpadded fields, so 2024-03-05 formats as "2024-3-5" and parsing accepts either
 * width.
 */
private val YMD_FORMATTER by lazy { SimpleDateFormat("y-M-d", Locale.getDefault()) }
private val YMDH_FORMATTER by lazy { SimpleDateFormat("y-M-d-H", Locale.getDefault()) }
private val YMDHM_FORMATTER by lazy { SimpleDateFormat("y-M-d H:m", Locale.getDefault()) }
/**
 * The no-argument constructor uses the default pattern and locale.
 */
private val TIME_FORMATTER by lazy { SimpleDateFormat() }
/**
 * It is fixed to Locale.CHINA and created eagerly, unlike the lazy formatters above.
 */
private val SERVER_FORMATTER = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)

fun getTimeStr(millis: Long): String = TIME_FORMATTER.format(millis)

fun getYMD(millis: Long): String = YMD_FORMATTER.format(millis)

fun getYMDH(millis: Long): String = YMDH_FORMATTER.format(millis)

fun getYMDHM(millis: Long): String = YMDHM_FORMATTER.format(millis)

fun Long.getCounterStr(): String = DateFormatter.formatCounter(this)


/**
 * Parses "y-M-d H:m:s". A string that fails to parse is logged and gives 0.
 */
fun String.serverTimeToLong(): Long {
    var date: Date? = null
    try {
        // parse(String) reads from the start and ignores trailing characters, so "2024-3-5
        // 8:0:0xyz" still parses; the formatter's default time zone applies.
        date = SERVER_FORMATTER.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return date?.time ?: 0
}
