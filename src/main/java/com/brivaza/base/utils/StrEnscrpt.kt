/*
 * Extensions for reversible string transforms. shiftEncrypt XORs each byte of the default-charset
 * encoding with one key byte, then passes the result through ByteEncoder. shiftDecrypt undoes
 * these steps in reverse order with the same key, and the AES pair hands off to AesUtils.
 */
package com.brivaza.base.utils

import common.ByteDecoder
import common.ByteEncoder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

fun String.shiftEncrypt(b1: Byte): String {
    val bbs = toByteArray()
    for (i in bbs.indices) {
        bbs[i] = (bbs[i].toInt() xor b1.toInt()).toByte()
    }
    return String(ByteEncoder.instance.encode(bbs))
}

fun String.shiftDecrypt(b1: Byte): String {
    val bbs = ByteDecoder.instance.decode(toByteArray())

    for (i in bbs.indices) {
        bbs[i] = (bbs[i].toInt() xor b1.toInt()).toByte()
    }
    return String(bbs)
}

fun String.aesEncrypt(key: String): String? {
    return AesUtils.encrypt(this, key)
}

fun String.aesDecrypt(key: String): String? {
    return AesUtils.decrypt(this, key)
}

@Throws(UnsupportedEncodingException::class)
fun String.urlEncode(): String {
    return URLEncoder.encode(this,"utf-8")
}
