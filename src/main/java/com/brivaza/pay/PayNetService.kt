/*
 * Declares the suspend backend calls that create a prepay order and check an order's payment
 * status.
 */
package com.brivaza.pay

import com.brivaza.gifmaker.bean.PayChannel
import com.brivaza.base.bean.Rest

interface PayNetService {

    suspend fun prePay(goodId:String, channel: PayChannel): Rest<PrePayOrder>

    suspend fun checkOrderPay(orderNo:String): Rest<IOrder>

}
