package com.brivaza.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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
private val SERVER_FORMATTER = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)

fun getTimeStr(millis: Long): String = TIME_FORMATTER.format(millis)

fun getYMD(millis: Long): String = YMD_FORMATTER.format(millis)

fun getYMDH(millis: Long): String = YMDH_FORMATTER.format(millis)

fun getYMDHM(millis: Long): String = YMDHM_FORMATTER.format(millis)

fun getCounterStr(millis: Long): String = DateFormatter.formatCounter(millis)


/**
 * Parses "y-M-d H:m:s". A string that fails to parse is logged and gives 0.
 */
fun String.serverTimeToLong(): Long {
    var date: Date? = null
    try {
        date = SERVER_FORMATTER.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return date?.time ?: 0
}
