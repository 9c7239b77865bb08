/*
 * Describes an order for display. costInfo turns the cost type and amount into text, and the
 * status checks match OrderStatusBean's. status is a var, the only field that can change after
 * creation.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

@Keep
data class Orders(
    val costType: Int,
    val costValue: Double,
    val goodInfo: String,
    val id: Long,
    val orderTime: String,
    val payTime: String?,
    var status: Int,
    val effect: Int,
    val openOrderId: String?,
    val payChannel: Int?
) {
    companion object{
        //成本类型
        var COIN = 0 //金币
        var CURRENCY = 1 //人民币
        var COUPON = 2 //抵用券

        //订单状态枚举
        val PAY_STATUS_PAIED = 1 //成功
        val PAY_STATUS_CANCLE = 2 //主动取消
        val PAY_STATUS_FAIL = 3 //失败
    }

    fun costInfo(): String{
        // COIN shows the amount with a coin suffix. COUPON shows fixed text and ignores the
        // amount. Any other type, including CURRENCY, shows yuan; for example costType 1 with
        // costValue 9.9 gives "9.9元".
        if(costType == COIN){
            return "$costValue 金币"
        }else if (costType == COUPON){
            return "抵用券兑换"
        }else{
            return "${costValue}元"
        }
    }

    fun isCurrencyOrder(): Boolean{
        return costType == CURRENCY
    }

    fun isPaied(): Boolean{
        return status == PAY_STATUS_PAIED
    }
    fun payEnd(): Boolean{
        return status == PAY_STATUS_PAIED || status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL
    }

    fun payFail(): Boolean{
        return status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL
    }

    fun canRepay(): Boolean{
        // Always false, whatever the status.
        return false
    }
}
