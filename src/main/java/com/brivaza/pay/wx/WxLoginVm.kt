package com.brivaza.pay.wx

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.brivaza.translate_ja.open.wx.WxHelper
import com.brivaza.vms.LoadingVm

/**
 * 微信登录：拉起微信授权，WXEntryActivity 收到回调后经 success / fail 把 code 交回这里。
 */
class WxLoginVm : LoadingVm() {

    private val codeLd = MutableLiveData<Rest<String>>()

    /**
     * Posts one result for each request started by startWxForCode.
     */
    val wxCodeLd: LiveData<Rest<String>>
        get() = codeLd

    private val listener: (Rest<String>) -> Unit = {
        stateComplete(it.isSuccess())
        codeLd.postValue(it)
    }

    fun startWxForCode(activity: Activity) {
        stateLoading()
        pending = listener
        if (!WxHelper.startWxForLogin(activity)) {
            pending = null
            listener(Rest.fail(msg = "您还未安装微信客户端"))
        }
    }

    override fun onCleared() {
        if (pending === listener) pending = null
        super.onCleared()
    }

    companion object {
        /**
         * The view model waiting for the WeChat answer; only one login runs at a time.
         */
        private var pending: ((Rest<String>) -> Unit)? = null

        fun success(context: Context, code: String) {
            deliver(Rest.success(code))
        }

        fun fail(context: Context, msg: String) {
            deliver(Rest.fail(msg = msg))
        }

        private fun deliver(rest: Rest<String>) {
            val callback = pending ?: return
            pending = null
            callback(rest)
        }
    }
}
