/*
 * Maps time units to their length in milliseconds and resolves a unit from its English name or its
 * index, falling back to UNKNOW when nothing matches. Fixed units are built up from smaller ones,
 * while MONTH is worked out again from the calendar on every call.
 */
package com.drarorix.base.utils

import java.util.Calendar

enum class TimeUnit(val displayName: String, val enName: String) {
    UNKNOW("未知", "none") {
        override fun toMs() = 0L
    },
    MS("毫秒", "ms") {
        override fun toMs() = 1L
    },
    SECOND("秒", "second") {
        override fun toMs() = 1000L
    },
    MINUTE("分钟", "minute") {
        override fun toMs() = 60 * 1000L
    },
    HOUR("小时", "hour") { override fun toMs() = 60 * MINUTE.toMs() },
    DAY("天", "day") { override fun toMs() = 24 * HOUR.toMs() },
    WEEK("周", "week") { override fun toMs() = 7 * DAY.toMs() },
    MONTH("月", "month") {
        // Moves the current date forward one month, sets day 1, then steps back one day to reach
        // the last day of the current month. On Jan 31 this gives Feb 1 minus one day, which is
        // Jan 31, so 31 days of ms are returned.
        override fun toMs(): Long {
            val instance = Calendar.getInstance()
            instance.add(Calendar.MONTH, 1)
            instance[Calendar.DAY_OF_MONTH] = 1
            instance.add(Calendar.DAY_OF_MONTH, -1)
            val day = instance[Calendar.DAY_OF_MONTH]
            return day * DAY.toMs()
        }
    };

    abstract fun toMs() : Long

    /**
     * Multiplies without an overflow check; MONTH reads the calendar each time it is called.
     */
    fun toMs(value: Int) : Long = toMs() * value

    companion object {
        /**
         * Matches the exact, case-sensitive enName; an unknown or empty name gives UNKNOW.
         */
        fun from(value: String) :TimeUnit{
            for (it in values()) {
                if (it.enName == value) {
                    return it
                }
            }
            return UNKNOW
        }

        /**
         * The index is the declaration order, so 0 is UNKNOW, 3 is MINUTE and 7 is MONTH; a
         * negative index or one above 7 gives UNKNOW.
         */
        fun from(value: Int) : TimeUnit = values().getOrNull(value) ?: UNKNOW
    }
}
