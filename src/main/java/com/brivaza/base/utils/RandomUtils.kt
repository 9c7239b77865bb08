/*
 * Draws random integers from an inclusive range and builds strings of random lowercase hexadecimal
 * digits, one digit at a time, from the time-seeded generator.
 */
package com.brivaza.base.utils

import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

object RandomUtils {
    val random = Random(System.currentTimeMillis())

    private fun randomOneHex(): String = random.nextInt(0, 16).toString(16)

    /**
     * Both bounds are inclusive and may come in either order: nextInt(5, 2) draws from 2..5.
     */
    fun nextInt(a: Int, b: Int): Int =
        if (a == b) a else Random.nextInt(min(a, b), max(a, b) + 1)

    /**
     * 生成count个16进制数组成的字符串
     */
    fun randomHex(count: Int): String {
        val builder = java.lang.StringBuilder()
        repeat(count) {
            builder.append(randomOneHex())
        }
        return builder.toString()
    }
}
