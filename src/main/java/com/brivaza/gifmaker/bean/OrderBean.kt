/*
 * Adapts an order status and its prepay code to the PrePayOrder interface used for payment.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep
import com.brivaza.pay.PrePayOrder
import com.brivaza.pay.PrepayInfo

/**
 * 订单
 */
@Keep
class OrderBean(val order: OrderStatusBean, val prepayCode: PrepayCode): PrePayOrder {
    override fun getOrderId(): String {
        return order.id.toString()
    }

    override fun getPrepayInfo(): PrepayInfo {
        // The !! throws NullPointerException if defaultParse returns null.
        return PrepayInfo.defaultParse(prepayCode.payChannel, prepayCode.clientPayInfo, prepayCode.code)!!
    }

    override fun isPay(): Boolean {
        return order.isPaied()
    }
}
