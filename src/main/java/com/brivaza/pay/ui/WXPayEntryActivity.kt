/*
 * Receives WeChat Pay results through the same SDK pattern. The intent goes to
 * WxHelper.api.handleIntent, which calls onResp. For pay responses, a success flag and a message
 * are passed to the static PayVm.payResult, and the activity finishes in every case.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivaza.base.utils.log
import com.brivaza.base.utils.toJsonString
import com.brivaza.pay.viewmodels.PayVm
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
        log("onCreate")
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        val errMsg = getErrorMsg(resp.errCode)
        log(errMsg, resp.toJsonString())
        when (resp.type) {
            // Only pay responses reach PayVm; other response types just close the activity.
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                val success = resp.errCode == BaseResp.ErrCode.ERR_OK
                // This local shadows the outer errMsg and takes its text from WXEntryActivity's
                // table. The payment wording from this class's getErrorMsg appears only in the log
                // line above.
                val errMsg = WXEntryActivity.getErrorMsg(resp.errCode)
                PayVm.payResult(success, errMsg)
                finish()
            }

            else -> finish()
        }
    }

    companion object {
        /**
         * Uses the same code mapping as WXEntryActivity, with payment wording for the success and
         * general-failure cases.
         */
        fun getErrorMsg(errCode: Int): String {
            return when (errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> "用户已拒绝"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "用户已取消"
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                else -> "支付失败"
            }
        }
    }
}
