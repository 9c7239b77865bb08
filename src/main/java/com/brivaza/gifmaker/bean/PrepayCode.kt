/*
 * Holds a prepay response and turns clientPayInfo into a channel-specific object. Only WECHAT is
 * parsed; every other channel throws.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.brivaza.gifmaker.bean.PayChannel
import com.evrato.idphoto.utils.gson

@Keep
data class PrepayCode(
    val clientPayInfo: String,
    val code: String,
    val payChannel: Int
) {
    fun getChannel(): PayChannel?{
        // A null result falls into getPrepayInfo's else branch and throws.
        return PayChannel.fromValue(payChannel)
    }

    /**
     * T is reified so the TypeToken captures the full generic type. Malformed JSON prints a stack
     * trace and yields null instead of throwing.
     */
    inline fun<reified T> getPrepayInfo(): T?{
        return when(getChannel()){
            PayChannel.WECHAT ->
                //deserialize json
                try {
                    gson.fromJson<T>(clientPayInfo, object : TypeToken<T>() {}.type)
                }catch (e: Exception){
                    e.printStackTrace()
                    null
                }
            PayChannel.ALIPAY ->
                throw RuntimeException("暂时不支持阿里支付")
            else -> throw RuntimeException("不支持的支付类型")
        }
    }

}
