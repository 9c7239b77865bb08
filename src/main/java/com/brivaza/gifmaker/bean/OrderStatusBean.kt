/*
 * Holds one order's status and exposes it through IOrder, where orderId is the numeric id as text
 * and isPay is true only for status 1. The class also implements Serializable.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep
import com.brivaza.pay.IOrder
import java.io.Serializable

@Keep
class OrderStatusBean(
    val appPkg: String,
    val costType: Int,
    val costValue: Float,
    val effect: Int,
    val goodId: String,
    val goodInfo: String,
    val goodSource: Int,
    val id: Long,
    val openOrderId: String,
    val orderTime: String,
    val payChannel: String,
    val payTime: String,
    val status: Int,
    val userId: Long
) : Serializable, IOrder{

    companion object{
        //订单状态枚举
        val PAY_STATUS_UNKNOW = 0 //未知
        val PAY_STATUS_PAIED = 1 //成功
        val PAY_STATUS_CANCLE = 2 //主动取消
        val PAY_STATUS_FAIL = 3 //失败
    }

    fun isPaied(): Boolean{
        return status == PAY_STATUS_PAIED
    }

    override val orderId: String
        get() = id.toString()
    override val isPay: Boolean
        get() = isPaied()
    fun payEnd(): Boolean{
        // Status 1, 2 or 3 counts as finished; 0 or any other value returns false.
        return status == PAY_STATUS_PAIED || status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL
    }

    fun payFail(): Boolean{
        // True for a finished order that was not paid, meaning status 2 or 3.
        return status == PAY_STATUS_CANCLE || status == PAY_STATUS_FAIL
    }
}
