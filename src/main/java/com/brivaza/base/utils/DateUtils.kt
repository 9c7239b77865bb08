/*
 * Converts epoch milliseconds and Calendar values into day boundaries, day counts, Chinese weekday
 * characters and relative-day labels, using the default time zone through Calendar.getInstance.
 * Methods that take millis copy them into a fresh Calendar and return a value. The Calendar
 * overloads change the passed instance in place. resetDayStart is the base step: resetDayEnd,
 * isSameDay, betweenDay and the week helpers all build on it.
 */
package com.brivaza.base.utils

import java.util.Calendar
import kotlin.math.abs
import kotlin.math.roundToInt

object DateUtils {

    private val LOCAL_WEEK_DAY = arrayOf("", "一", "二", "三", "四", "五", "六", "日")

    /**
     * Index 0 is a placeholder so Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday) indexes it
     * directly; a Wednesday gives 4 and "三".
     */
    val WEEK_DAY = arrayOf("", "日", "一", "二", "三", "四", "五", "六")


    fun getCalendar(
        year: Int,
        month: Int,
        day: Int,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0,
        millis: Int = 0
    ): Calendar {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so a one-based month 3 becomes index 2 (March).
        calendar.set(year, month - 1, day, hour, minute, second)
        // The six-field set leaves the milliseconds of the current instant in place, so they are
        // set separately.
        calendar.set(Calendar.MILLISECOND, millis)
        return calendar
    }

    fun getWeekDay(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val weekday = calendar[Calendar.DAY_OF_WEEK]
        return WEEK_DAY[weekday]
    }

    fun getWeekDay(cal: Calendar): String {
        val weekday = cal[Calendar.DAY_OF_WEEK]
        return WEEK_DAY[weekday]
    }


    /**
     * 获取指定日期的0点
     */
    fun resetDayStart(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    fun resetDayStart(cal: Calendar) {
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
    }


    /**
     * 获取指定日期次日0点之前1毫秒
     */
    fun resetDayEnd(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        resetDayEnd(calendar)
        return calendar.timeInMillis
    }


    fun resetDayEnd(time: Calendar) {
        // Moving to the next midnight and stepping back 1 ms gives 23:59:59.999 of the original
        // day; 10:15 on the 5th becomes 00:00 on the 6th, then 23:59:59.999 on the 5th.
        time.add(Calendar.DATE, 1)
        resetDayStart(time)
        time.add(Calendar.MILLISECOND, -1)
    }


    fun isSameDay(from: Long, to: Long): Boolean {
        return resetDayStart(from) == resetDayStart(to)
    }


    fun betweenDay(from: Long, to: Long): Int {
        val startTimestamp = resetDayStart(from)
        val entTimestamp = resetDayStart(to)
        // The difference is divided as a double and rounded because a day spanning a
        // daylight-saving change lasts 23 or 25 hours; 23h / 24h = 0.958 rounds to 1.
        return ((entTimestamp - startTimestamp) / (1000.0 * 60 * 60 * 24)).roundToInt()
    }


    fun betweenNow(millis: Long): String {
        // The start is now, so b is positive when millis lies in the future.
        val b = betweenDay(System.currentTimeMillis(), millis)
        return when (b) {
            0 -> "今天"
            1 -> "明天"
            -1 -> "昨天"
            2 -> "后天"
            -2 -> "前天"
            else -> if (b > 0) "${b}天后" else "${abs(b)}天前"
        }
    }

    fun nextWeekEnd(cal: Calendar, weeks: Int = 1) {
        // This finds Monday 00:00 of the target week and adds 6 days to reach Sunday. resetDayEnd
        // then sets Sunday to 23:59:59.999.
        nextWeekStart(cal, weeks)
        cal.add(Calendar.DAY_OF_MONTH, 6)
        resetDayEnd(cal)
    }

    /*
     *  Monday Tuesday Wednesday Thursday Friday Saturday Sunday
     *    2       3        4       5       6
     */
    fun nextWeekStart(cal: Calendar, weeks: Int = 1) {
        cal.add(Calendar.DAY_OF_MONTH, 7 * weeks)
        // Subtracting 2 gives the offset from Monday (Monday 2 → 0). Sunday gives -1, which wraps
        // to 6, so a Sunday steps back 6 days to the preceding Monday. With weeks = 0 the result
        // is this week's Monday.
        var dayOfWeek = cal[Calendar.DAY_OF_WEEK] - 2
        dayOfWeek = if (dayOfWeek < 0) (dayOfWeek + 7) else dayOfWeek
        cal.add(Calendar.DAY_OF_MONTH, -dayOfWeek)
        resetDayStart(cal)
    }


}
