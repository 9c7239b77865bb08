/*
 * Describes one purchasable VIP plan with its price, day count and texts, Parcelable so it can
 * travel in Android intents and bundles.
 */
package com.brivaza.gifmaker.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VipBean(
    val appChannel: String,
    val appPkg: String,
    val cost: Float,
    val id: Long,
    val info: String,
    val subTitle: String,
    val title: String,
    val validDay: Int
) :
    Parcelable
