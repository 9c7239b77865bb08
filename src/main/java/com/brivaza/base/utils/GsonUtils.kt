package com.brivaza.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 描述：
 *  Gson 构建
 */
object GsonUtils {
    val gson: Gson = Gson()

    /**
     * 反序列化
     * @param json 序列化字符串
     * @param typeOfT 类型
     *
     * @return T | null
     */
    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type): T? {
        // A null json returns null before Gson is called.
        if (json == null) {
            return null
        }

        // Any parse exception is printed and returned as null, so callers cannot tell bad input
        // from null input.
        return try {
            gson.fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 反序列化为 T，T 可带泛型参数
     */
    inline fun <reified T> fromJson(json: String?): T? =
        fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * 序列化
     * @param obj 需要序列化的对象
     *
     * @return String
     */
    @JvmStatic
    fun <T : Any> toJsonString(obj: T): String {
        return gson.toJson(obj)
    }

    /**
     * Built only on first access.
     */
    val prettyGson: Gson by lazy {
        with(GsonBuilder()) {
            setPrettyPrinting()
            create()

        }
    }
}
