/*
 * Holds the prepay data for one channel: a WxPrepayInfo for WeXin or a Uri for ZhiFuBao.
 * defaultParse builds it from raw strings and valid checks it.
 */
package com.brivaza.pay

import com.brivaza.gifmaker.bean.PayChannel
import android.net.Uri
import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.tryCatch

class PrepayInfo(
    val payChannel: PayChannel,
    val aliPayUrl: Uri? = null,
    val wxPayInfo: WxPrepayInfo? = null
) {
    @Throws
    fun valid() = when (payChannel.platform) {
        PayPlatform.WeXin -> wxPayInfo != null
        PayPlatform.ZhiFuBao -> aliPayUrl != null
        else -> throw Exception("不支持的类型")
    }

    companion object {
        @Throws
        fun defaultParse(
            channelId: Int, wxInfoStr: String?, aliInfoStr: String?
        ): PrepayInfo? {
            // An unknown channelId gives null. Otherwise only the string for the channel's
            // platform is parsed, and the other string is ignored.
            val channel = PayChannel.fromValue(channelId) ?: return null
            return when (channel.platform) {
                PayPlatform.WeXin -> wxInfoStr?.let {
                    GsonUtils.fromJson<WxPrepayInfo?>(it)?.let { info ->
                        PrepayInfo(channel, wxPayInfo = info)
                    }
                }
                PayPlatform.ZhiFuBao -> aliInfoStr?.let {
                    // A parse failure gives null. A string with no scheme is rejected too; for
                    // example, "abc" parses to a Uri whose scheme is null.
                    tryCatch {
                        Uri.parse(it)
                    }?.let { url ->
                        if (url.scheme == null) null else PrepayInfo(channel, aliPayUrl = url)
                    }
                }
                else -> throw Exception("不支持的类型")
            }
        }
    }
}
