package com.brivaza.gifmaker.bean

import com.brivaza.pay.PayPlatform

enum class PayChannel(
    val value: Int,
    val displayName: String,
    /**
     * The client that pays; null for SYSTEM, which no client pays.
     */
    val platform: PayPlatform? = null
) {

    WECHAT(
        0,
        "微信",
        PayPlatform.WeXin
    ),
    ALIPAY(1, "支付宝", PayPlatform.ZhiFuBao),
    SYSTEM(2, "系统") {
        override fun canRepay(): Boolean {
            return false
        }
    },
    // Paid in the Alipay web page (AlipayWebActivity).
    ALI_H5_PAY(3, "支付宝", PayPlatform.ZhiFuBao),
    // Alipay subscription signed in the Alipay client.
    AliSubscribe(4, "支付宝", PayPlatform.ZhiFuBao),
    // Alipay subscription paid through the Alipay SDK.
    AliPaySubscribe(5, "支付宝", PayPlatform.ZhiFuBao);

    open fun canRepay() = true

    companion object {
        /**
         * Null or unknown values fall back to SYSTEM, the only channel that refuses repay.
         */
        fun from(integer: Int?): PayChannel {
            return fromOrNul(integer) ?: SYSTEM
        }

        /**
         * Returns null for null input or a value matching no channel.
         */
        fun fromValue(integer: Int?): PayChannel? = fromOrNul(integer)

        fun fromOrNul(integer: Int?): PayChannel? {
            integer ?: return null
            for (channel in values()) {
                if (channel.value == integer) {
                    return channel
                }
            }
            return null
        }
    }

    override fun toString(): String {
        return "PayChannel(value=$value, displayName='$displayName')"
    }


}
