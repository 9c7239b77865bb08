/*
 * Supplies the pay code with its PayNetService and the WeChat app id.
 */
package com.brivaza.pay

/**
 * 上游提供给支付模块的依赖：订单接口与微信 AppId
 */
interface PayModule {
    fun payService(): PayNetService
    fun wxAppId(): String
}
