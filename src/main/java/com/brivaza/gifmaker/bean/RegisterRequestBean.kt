/*
 * Carries the data for a registration request; as a data class its generated toString includes the
 * password.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

@Keep
data class RegisterRequestBean(
    val code: String,
    val nickName: String,
    val password: String,
    val phone: String)
