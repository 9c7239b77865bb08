/*
 * Maps each time unit to a length in milliseconds, an integer code and an English name, with
 * lookups back from code or name. Each constant overrides toMs, with larger units built from
 * smaller ones. MONTH is computed from the device calendar on every call, so its length depends on
 * the current month. Both from functions fall back to UNKNOW when no entry matches.
 */
package com.brivaza.base.utils

import java.util.Calendar

enum class TimeUnit(val displayName: String, val value: Int, val enName: String) {
    UNKNOW("未知", -1, "none") {
        override fun toMs(): Long {
            return 0
        }
    },

    MS("毫秒", 0, "ms") {
        override fun toMs(): Long {
            return 1
        }
    },

    SECOND("秒", 1, "second") {
        override fun toMs(): Long {
            return 1000
        }
    },

    MINUTE("分钟", 2, "minute") {
        override fun toMs(): Long {
            return 60 * 1000
        }
    },

    HOUR("小时", 3, "hour") {
        override fun toMs(): Long {
            return MINUTE.toMs() * 60
        }
    },

    DAY("天", 4, "day") {
        override fun toMs(): Long {
            return HOUR.toMs() * 24
        }
    },

    WEEK("周", 5, "week") {
        override fun toMs(): Long {
            return DAY.toMs() * 7
        }
    },

    MONTH("月", 6, "month") {
        override fun toMs(): Long {
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, 1)
            // Going to the first of next month and back one day lands on the last day of the
            // current month, e.g. 30 in a 30-day month, giving 30 * 86,400,000 ms.
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.add(Calendar.DAY_OF_MONTH, -1)
            return c.get(Calendar.DAY_OF_MONTH) * DAY.toMs()
        }
    },

    ;


    abstract fun toMs(): Long

    fun toMs(count: Int): Long {
        return toMs() * count
    }

    /**
     * The product is truncated toward zero, e.g. HOUR with 1.5 gives 5,400,000.
     */
    fun toMs(count: Double): Long {
        return (toMs() * count).toLong()
    }

    companion object {
        fun from(value: Int): TimeUnit {
            return entries.find { it.value == value } ?: UNKNOW
        }

        fun from(value: String): TimeUnit {
            return entries.find { it.enName == value } ?: UNKNOW
        }
    }
}
