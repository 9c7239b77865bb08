/*
 * Lists the payment platforms, each with a display name.
 */
package com.brivaza.pay

enum class PayPlatform(val platformName:String){

    WeXin("微信"),
    ZhiFuBao("支付宝")
}
