package com.brivaza.gifmaker.bean

enum class PayChannel(
    val value: Int,
    val displayName: String
) {

    WECHAT(
        0,
        "微信"
    ),
    ALIPAY(1, "支付宝"),
    SYSTEM(2, "系统") {
        override fun canRepay(): Boolean {
            return false
        }
    };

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
