/*
 * Holds a payment outcome code, order id and message, parcelable so it can pass between Android
 * components, with factories supplying default messages.
 */
package com.brivaza.pay.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayResult(val code:Int,val orderId:String?,val msg:String):Parcelable {
 companion object {
  const val CODE_FAIL:Int=0
  const val CODE_SUCCESS:Int=1
  const val CODE_UNKNOWN:Int=2

  fun fail(orderId: String?, msg: String = "支付失败") = PayResult(CODE_FAIL, orderId, msg)

  fun success(orderId: String, msg: String = "成功") = PayResult(CODE_SUCCESS, orderId, msg)

  fun unknown(orderId: String, msg: String = "支付结果未知，请您去订单列表刷新状态") = PayResult(CODE_UNKNOWN, orderId, msg)

  fun fromCode(code: Int, order: String?, msg: String): PayResult {
   // A null order forces failure whatever the code, e.g. fromCode(1, null, "ok") yields CODE_FAIL.
   if (order == null||code == PayResult.CODE_FAIL) {
    return PayResult.fail(order, msg)
   }
   // Codes other than 0, 1 and 2 throw IllegalArgumentException.
   val result = when (code) {
    PayResult.CODE_SUCCESS -> PayResult.success(order, msg)
    PayResult.CODE_UNKNOWN -> PayResult.unknown(order, msg)
    else -> throw IllegalArgumentException("code=${code} is error")
   }
       return result
  }
 }
}
