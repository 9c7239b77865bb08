/*
 * Receives WeChat SDK callbacks for login. Both onCreate and onNewIntent pass the intent to
 * WxHelper.api.handleIntent, which calls back onReq or onResp on this activity. onResp logs the
 * response. For an auth response, it passes the code to WxLoginVm.success or the mapped message to
 * WxLoginVm.fail. Every response type finishes the activity. getErrorMsg is also used by
 * WXPayEntryActivity.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivaza.base.utils.toJsonString
import com.brivaza.translate_ja.open.wx.WxHelper
import com.brivaza.pay.wx.WxLoginVm
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.io.Logger

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    val log = Logger.create("WXEntryActivity", false)

    private fun handleIntent(intent: Intent?) {
        WxHelper.api.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.e("onCreate")
        handleIntent(intent)
    }

    /**
     * A reused instance receives later callbacks here, and they are handled the same way as in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        val errMsg = getErrorMsg(resp.errCode)
        // Only ERR_OK counts as success; denied, cancelled and other codes go to the fail branch.
        val isSuccess = resp.errCode == BaseResp.ErrCode.ERR_OK
        log.info(errMsg)
        log.info(resp.toJsonString())
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                when (isSuccess) {
                    true -> {
                        // For COMMAND_SENDAUTH the response is a SendAuth.Resp, and its code is
                        // passed on to the login view model.
                        val code = (resp as SendAuth.Resp).code
                        log.info("启动登录界面,$code")
                        WxLoginVm.success(this, code!!)
                    }

                    false -> WxLoginVm.fail(this, errMsg)
                }
                finish()
            }

            else -> finish()
        }

    }

    companion object {
        /**
         * Maps the three known codes to messages; any other code gets the general failure text.
         */
        fun getErrorMsg(errCode: Int): String {
            return when (errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> "用户已拒绝"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "用户已取消"
                BaseResp.ErrCode.ERR_OK -> "成功"
                else -> "失败"
            }
        }
    }
}
