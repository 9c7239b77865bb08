/*
 * Extension helpers that read and write single values in a fragment's arguments. getExtra returns
 * defaultValue when the key is missing or null, and its reified cast throws if the stored value
 * has another type. putExtra creates the arguments when they are absent and accepts only Boolean,
 * Int, Long, String or Float.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.getExtra(key: String, defaultValue: T): T {
    return (arguments?.get(key) ?: defaultValue) as T
}

inline fun <reified T> Fragment.putExtra(key: String, data: T) {
    val bundle = arguments ?: Bundle()
    arguments = bundle
    when (data) {
        is Boolean -> bundle.putBoolean(key, data)
        is Int -> bundle.putInt(key, data)
        is Long -> bundle.putLong(key, data)
        is String -> bundle.putString(key, data)
        is Float -> bundle.putFloat(key, data)
        else -> throw IllegalArgumentException("不支持的类型")
    }
}
