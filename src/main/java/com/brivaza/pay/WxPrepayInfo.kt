/*
 * Carries the seven string fields of a prepay order, with @Keep stopping R8 or ProGuard from
 * stripping or renaming them.
 */
package com.brivaza.pay

import androidx.annotation.Keep

@Keep
data class WxPrepayInfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
