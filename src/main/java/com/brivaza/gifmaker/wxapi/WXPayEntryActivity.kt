/*
 * Receives WeChat SDK callbacks. Each incoming intent is handed to WxHelper.api.handleIntent,
 * which calls back onReq or onResp on this activity. A pay response is rebroadcast as a success
 * flag plus a message under the action com.brivaza.gifmaker.payreceiver, and the activity then
 * finishes. WxHelper.api must already be initialized before this activity starts.
 */
package com.brivaza.gifmaker.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.brivaza.translate_ja.open.wx.WxHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private fun handleIntent(intent: Intent?) {
        WxHelper.api.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    /**
     * Handles an intent delivered to an instance that is already running, so those SDK responses
     * are still dispatched.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        Log.d("WXPayEntryActivity", "wx pay:" + getErrorMsg(resp.errCode))
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val code = resp.errCode
            // Only errCode 0 counts as success, so -2 yields false with the cancel message.
            val success = code == 0
            val msg = getErrorMsg(code)
            val data = Intent("com.brivaza.gifmaker.payreceiver").apply {
                putExtra("PayVm_PAY_STATE", success)
                putExtra("PAY_STATE_MSG_KEY", msg)
            }
            sendBroadcast(data)
            finish()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Codes 0, -4 and -2 each get their own message; any other code, such as -1, gets the
         * shared failure message.
         */
        fun getErrorMsg(code: Int): String {
            return when (code) {
                0 -> "支付成功"
                -4 -> "用户已拒绝"
                -2 -> "用户已取消"
                else -> "支付失败"
            }
        }
    }
}
