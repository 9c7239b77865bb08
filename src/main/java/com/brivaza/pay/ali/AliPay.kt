/*
 * Wraps Alipay app payment and the launch of a signed subscription, and turns their outcomes into
 * Rest values. pay runs PayTask.payV2 off the main thread, then maps its resultStatus code either
 * to a success carrying the result text or to a failure with a message. startSubscribe first
 * checks that the client is present, then opens the given URI.
 */
package com.brivaza.pay.ali

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.isInstall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝支付
 */
object AliPay {
    private const val DEBUG = false

    private const val PKG_ALI_PAY = "com.eg.android.AlipayGphone"


    /**
     * These keys match the map returned by PayTask.payV2.
     */
    private fun getPayResult(map: Map<String, String>) = map["result"]
    private fun getPayResultStatus(map: Map<String, String>) = map["resultStatus"]
    private fun getPayResultMemo(map: Map<String, String>) = map["memo"]

    /**
     * 判断是否安装支付宝客户端
     */
    fun isInstalledClient(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        val componentName = intent.resolveActivity(context.packageManager)
        // The client counts as installed if an activity answers the alipays scheme or if the
        // package is installed.
        return componentName != null || isInstall(context, PKG_ALI_PAY)
    }

    /**
     * 支付宝APP支付
     */
    suspend fun pay(orderInfo: String, activity: FragmentActivity): Rest<String> {

        val alipay = PayTask(activity)
        // payV2 blocks until the payment ends, so it runs on the IO dispatcher; a null map becomes
        // a failure.
        val result = withContext(Dispatchers.IO) {
            alipay.payV2(orderInfo, true)
        } ?: return Rest.fail(msg = "支付异常")

        //得到支付的返回码
        if (DEBUG) {
            val resultStatus = getPayResultStatus(result)
            val resultInfo = getPayResult(result)
            val resultMemo = getPayResultMemo(result)
        }

        val resultStatus = getPayResultStatus(result)
        when (resultStatus) {
            "9000" -> {
                // Status 9000 succeeds with the raw result string, or with a fixed message if that
                // key is absent.
                return Rest.success(getPayResult(result) ?: "支付成功")
            }

            "4000" -> {
                return Rest.fail(msg = "订单支付失败")
            }

            "6001" -> {
                return Rest.fail(msg = "用户已取消")
            }

            "6002" -> {
                return Rest.fail(msg = "网络连接出错")
            }

            "5000" -> {
                return Rest.fail(msg = "重复请求")
            }

            else -> return Rest.fail(msg = "支付异常")

        }

    }

    /**
     * 支付宝签约APP支付
     */
    fun startSubscribe(context: Context, uri: Uri): Rest<Boolean> {
        if (!isInstalledClient(context)) {
            return Rest.fail(msg = "未检测到支付宝客户端，请安装支付宝APP！")
        }

        val intent = Intent(Intent.ACTION_VIEW, uri)

        return try {
            context.startActivity(intent)
            Rest.success(true)
        } catch (e: Exception) {
            // A failed launch still returns success, with false as its data, so callers must check
            // the value.
            Rest.success(false)
        }
    }


}
