/*
 * Owns the single IWXAPI instance shared with WXPayEntryActivity, which uses it to decode WeChat's
 * replies. A regToWx overload must run first, because api is lateinit and every other call reads
 * it. Both overloads register the app id and listen for ACTION_REFRESH_WXAPP so they can register
 * again when WeChat starts. The login and pay methods check that WeChat is installed and then send
 * a request. Their outcomes arrive later through the SDK callbacks, not through these return
 * values.
 */
package com.brivaza.translate_ja.open.wx

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast

import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.bean.PayChannel
import com.brivaza.gifmaker.bean.PrepayCode
import com.brivaza.pay.WxPrepayInfo
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivaza.base.utils.GsonUtils
import com.google.gson.reflect.TypeToken

object WxHelper {
    /**
     * Reading this before regToWx assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI

    /**
     * This overload registers the receiver on the application instance, so the receiver is not
     * tied to any activity.
     */
    fun regToWx() {
        val app = BaseApplication.instance
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true)
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID")
        //监听微信启动广播，重新注册到微信
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP))
    }

    /**
     * Registers with WeChat under the AppId the pay module is given, and again whenever WeChat
     * starts.
     */
    fun regToWx(context: Context, appId: String) {
        api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        // The receiver is bound to the passed context. Calling this again creates a new api and
        // adds another receiver.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api.registerApp(appId)
            }
        }, IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP))
    }

    /**
     * A return of true means the auth request was handed off, not that login succeeded; the result
     * of sendReq itself is ignored.
     */
    fun startWxForLogin(activity: Activity): Boolean {
        return if (api.isWXAppInstalled) {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // WeChat returns this state in its auth response, which lets the reply be matched
                // to this request.
                state = "brivaza_wx_login"
            }
            api.sendReq(req)
            true
        } else {
            Toast.makeText(BaseApplication.instance,"您还未安装微信客户端", Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Sends the prepaid order to the WeChat client; false when WeChat is not installed.
     */
    fun startWxForPay(payInfo: WxPrepayInfo): Boolean {
        // Unlike the login path, this shows no toast when WeChat is missing.
        if (!api.isWXAppInstalled) return false
        val req = PayReq().apply {
            appId = payInfo.appid
            partnerId = payInfo.partnerid
            prepayId = payInfo.prepayid
            packageValue = payInfo.`package`
            nonceStr = payInfo.noncestr
            timeStamp = payInfo.timestamp
            sign = payInfo.sign
        }
        return api.sendReq(req)
    }

    fun startWxForPay(prepayCode: PrepayCode): Boolean {
        return if (api.isWXAppInstalled) {
            when (prepayCode.getChannel()) {
                // The channel is checked only after the install check. An ALIPAY code therefore
                // returns false when WeChat is not installed, but throws when it is.
                PayChannel.ALIPAY -> throw RuntimeException("暂时不支持阿里支付")
                PayChannel.WECHAT -> {
                    // A malformed clientPayInfo is logged and treated as null, so bad JSON returns
                    // false instead of throwing.
                    val payInfo= try {
                        GsonUtils.gson.fromJson<WxPrepayInfo>(prepayCode.clientPayInfo, object : TypeToken<WxPrepayInfo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (payInfo==null) return false
                    val req =
                        PayReq().apply {
                            appId = payInfo.appid
                            partnerId = payInfo.partnerid
                            prepayId =payInfo.prepayid
                            packageValue =payInfo.`package`
                            nonceStr =payInfo.noncestr
                            timeStamp = payInfo.timestamp
                            sign = payInfo.sign
                        }
                    // The result of sendReq becomes the value of this branch, and so the method's
                    // return value.
                    api.sendReq(req)
                }
                else -> throw RuntimeException("不支持的支付类型")
            }

        } else false
    }
}
