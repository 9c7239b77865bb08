/*
 * Parcelable payment request that pairs a good id with the channel to pay through, so it can be
 * stored in a Bundle.
 */
package com.brivaza.pay

import com.brivaza.gifmaker.bean.PayChannel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayReqInfo(
    val goodId:String,
    val payChannel: PayChannel,
):Parcelable
