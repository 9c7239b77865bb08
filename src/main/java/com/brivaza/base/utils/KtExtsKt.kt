/*
 * Null-tolerant size and emptiness helpers for collections and strings, plus lazily created Logger
 * instances. Also provides in-place byte XOR, MD5 digests, trimming of trailing decimal zeros, and
 * JSON conversion through GsonUtils.
 */
@file:JvmName("KtExtsKt")

package com.brivaza.base.utils

import com.google.gson.reflect.TypeToken
import app.io.Logger
import kotlin.experimental.xor

/**
 * 列表非空判断
 */
fun <T> Collection<T>?.isNotEmpty() = this != null && !this.isEmpty()

/**
 * 长度（null长度为0）
 */
fun Collection<*>?.len() = this?.size ?: 0

/**
 * A null string counts as length 0, so callers can compare it without a null check.
 */
fun String?.len() = this?.length ?: 0

/**
 * 为类名生成对应Log实例，使用懒加载
 */
inline fun <reified T> logger(
    enable: Boolean = false
): Lazy<Logger> =
    object : Lazy<Logger> {
        private var mValue: Logger? = null

        override val value: Logger
            get() {
                if (mValue == null) {
                    // The Logger is created on the first read of value and cached afterwards.
                    // isInitialized reports whether that first read has happened yet.
                    mValue = Logger.create(T::class.java.simpleName, enable)
                }
                return mValue!!
            }

        override fun isInitialized() = mValue != null
    }

/**
 * 为自定义tag名称生成Log实例，使用懒加载
 */
fun logger(
    tag: String,
    enable: Boolean = false
): Lazy<Logger> =
    object : Lazy<Logger> {
        private var mValue: Logger? = null

        override val value: Logger
            get() {
                if (mValue == null) {
                    // Same caching as above, except that the tag comes from the caller instead of
                    // the class name.
                    mValue = Logger.create(tag, enable)
                }
                return mValue!!
            }

        override fun isInitialized() = mValue != null
    }

/**
 * 按位异或
 * 从下标0开始，到end-1下标（end为空时到末尾）逐个与key异或，直接修改并返回原数组
 */
fun ByteArray.shift(key: Byte, end: Int? = null): ByteArray {
    // The range runs from 0 to end-1, or to the last index when end is null. For example, [1,2,3]
    // with key 1 and end 2 becomes [0,3,3]. An end of 0 changes nothing. An end above size throws
    // ArrayIndexOutOfBoundsException.
    for (i in 0..(end?.minus(1) ?: lastIndex)) {
        this[i] = this[i] xor key
    }
    return this
}

/**
 * 计算字符串的md5
 */
fun String.md5() = this.toByteArray().md5()

/**
 * 计算字节数组的md5
 */
fun ByteArray.md5(): String = MD5Utils.md5(this)

/**
 * 去除小数末尾多余的0（一般用于清除double时多出的0）
 */
fun String.trimNumber(): String {
    val index = indexOf(".")
    if (index < 0) {
        return this
    }
    var size = length
    while (true) {
        // Stops at the decimal point, so zeros in the integer part survive. For example, "10.0"
        // becomes "10", "1.500" becomes "1.5" and "2.000" becomes "2". A string without a dot is
        // returned unchanged.
        if (size <= index) {
            break
        }
        when (get(size - 1)) {
            '0', '.' -> size--
            else -> break
        }
    }
    return substring(0, size)
}

/**
 * 字符串非空判断
 */
fun String?.isNotEmpty() = this != null && this.length > 0

/**
 * 转成json字符串(不格式化)
 */
fun Any.toJsonString(): String {
    return GsonUtils.toJsonString(this)
}

/**
 * 转成json字符串(格式化)
 */
fun Any.toPrettyJsonString(): String {
    // Unlike toJsonString, this uses the indented Gson instance.
    return GsonUtils.prettyGson.toJson(this)
}

/**
 * json字符串转成指定类型的对象
 */
inline fun <reified T> String.toGsonObj(): T {
    // The anonymous TypeToken subclass keeps the full generic type, such as List<Foo>. The reified
    // T makes that type available at runtime.
    val type = object : TypeToken<T>() {}.type
    return GsonUtils.fromJson<T>(this, type) as T
}
