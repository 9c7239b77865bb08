/*
 * Wraps an MMKV store, opened by ID with key as its encryption key and used through the
 * SharedPreferences interface, in typed read and write helpers. The store opens lazily on the
 * first access to sp. Reads choose a getter from the reified type. When a read fails and z is
 * true, the key is deleted. put and remove write with commit, while batch and clear use apply.
 */
package com.brivaza.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

class SpManager(val name: String, val key: String) {
    @Deprecated("使用 name 和 key的方法")
    constructor(name: String, context: Context) : this(name, context.packageName)

    val sp: SharedPreferences by lazy { MMKV.mmkvWithID(name, Context.MODE_PRIVATE, key) }

    fun batch(block: SharedPreferences.Editor.() -> Unit) {
        val edit = sp.edit()
        edit.block()
        edit.apply()
    }

    fun clear() = sp.edit().clear().apply()

    /**
     * Only Boolean, Int, Long, Float and String are handled. Any other type, or any exception from
     * the getter, returns o.
     */
    inline fun <reified T> get(key: String, o: T, z: Boolean = true): T {
        return try {
            when (T::class) {
                Boolean::class -> sp.getBoolean(key, o as Boolean)
                Int::class -> sp.getInt(key, o as Int)
                Long::class -> sp.getLong(key, o as Long)
                Float::class -> sp.getFloat(key, o as Float)
                String::class -> sp.getString(key, o as String)
                else -> throw Exception("not support:${T::class.java}")
            } as? T ?: o
        } catch (e: Exception) {
            e.printStackTrace()
            if (z) remove(key)
            o
        }
    }

    inline fun <reified T : Any> getOrNull(key: String, z: Boolean = true): T? {
        // A missing key returns null, so the false or 0 defaults below are never returned for an
        // absent entry.
        if (!sp.contains(key)) return null
        return try {
            when (T::class) {
                Boolean::class -> sp.getBoolean(key, false)
                Int::class -> sp.getInt(key, 0)
                Long::class -> sp.getLong(key, 0L)
                Float::class -> sp.getFloat(key, 0f)
                String::class -> sp.getString(key, null)
                else -> throw Exception("not support:${T::class.java}")
            } as? T
        } catch (e: Exception) {
            if (z) remove(key)
            e.printStackTrace()
            null
        }
    }

    fun <T> put(key: String, o: T?): Boolean {
        val sp = sp.edit()
        // Passing null deletes the key instead of storing a value.
        if (o == null) {
            sp.remove(key)
        } else when (o) {
            is Boolean -> sp.putBoolean(key, o)
            is Int -> sp.putInt(key, o)
            is Long -> {
                System.out.print("put long")
                sp.putLong(key, o)
            }
            is String -> sp.putString(key, o)
            is Float -> sp.putFloat(key, o)
        }
        // Returns commit's success flag. A value of a type not listed above writes nothing but is
        // still committed.
        return sp.commit()
    }

    fun remove(key: String) {
        sp.edit().remove(key).commit()
    }
}
