package com.brivaza.pay

/**
 * An order as PayNetService.checkOrderPay reports it.
 */
interface IOrder {
    val orderId: String
    val isPay: Boolean
}
