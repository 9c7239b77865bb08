package com.brivaza.base.utils

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val MIME_JSON = "application/json".toMediaType()

fun Map<String, String>.toFormBody(): RequestBody {
  // Fields are added in the map's iteration order.
  FormBody.Builder().apply {
    forEach { (key, value) -> this.add(key, value ?: return@forEach) }
  }.build().apply {
    // The built body is logged before it is returned, so each conversion produces one log entry.
    log(this@toFormBody, "toFormBody", this.toString())
    return this
  }
}

/**
 * 创建 application/json 类型的 RequestBody
 * @receiver Any 转成json的对象
 * @param hasSpace Boolean 未使用
 * @return RequestBody
 */
fun Any.toJsonBody(hasSpace: Boolean = false) = this.toJsonString().toRequestBody(MIME_JSON)
