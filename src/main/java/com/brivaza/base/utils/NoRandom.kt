/*
 * A SecureRandom whose nextBytes fills every requested byte with one fixed value.
 */
package com.brivaza.base.utils

import java.security.SecureRandom
import java.util.Arrays

/**
 * @des 没有随机因素,保证每次获取的结果都一样
 */
class NoRandom : SecureRandom() {
    @Synchronized
    override fun nextBytes(bytes: ByteArray) {
        Arrays.fill(bytes, 5.toByte())
    }
}
