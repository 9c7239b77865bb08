/*
 * Carries prepay fields for a payment request; `package` is backtick-quoted because it is a Kotlin
 * keyword.
 */
package com.brivaza.gifmaker.bean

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
