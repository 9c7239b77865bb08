/*
 * Serializable order record whose status field decides whether the order is paid, finished or
 * failed.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 订单
 */
@Keep
data class Order(
    val appPkg: String,
    val costType: Int,//消费货币类型
    val costValue: Float,//消费货币的数额
    val effect: Int,
    val goodId: String,
    val goodInfo: String,
    val goodSource: Int,
    val id: String,
    val openOrderId: String,
    val orderTime: String,//下单时间
    val payChannel: String,
    val payTime: String,
    val status: Int,
    val userId: Long
) :
    Serializable {

    fun isPaied() = status == Orders.PAY_STATUS_PAIED

    /**
     * True for paid, cancelled or failed; any other status counts as still in progress.
     */
    fun payEnd() =
        (status == Orders.PAY_STATUS_PAIED || status == Orders.PAY_STATUS_CANCLE || status == Orders.PAY_STATUS_FAIL)

    /**
     * 支付失败
     */
    fun payFail() =
        (status == Orders.PAY_STATUS_CANCLE || status == Orders.PAY_STATUS_FAIL)

    /**
     * Always false whatever repayIndex is, so no order is offered repayment.
     */
    fun canRepay(repayIndex: Int): Boolean {
        return false//不支持补偿支付
    }
}
