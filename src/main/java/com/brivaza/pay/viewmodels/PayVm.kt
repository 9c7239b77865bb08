/*
 * Drives the payment of one order: pay() checks that the needed client app is installed, asks the
 * server for a prepay order, and then either finishes at once or starts WeChat, an Alipay web
 * page, the Alipay SDK or an Alipay subscription. Outcomes reported through the companion
 * payResult functions come in as a broadcast inside the app package. Each PayVm registers for that
 * broadcast in init and unregisters in onCleared. Every result goes through updatePay, which
 * publishes it only when its order id matches the one cached by pay(). payResultState also feeds
 * loadStateLD, so loading ends when a result is posted.
 */
package com.brivaza.pay.viewmodels

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.isSuccess
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.tryCatchSuspend
import com.brivaza.gifmaker.bean.PayChannel
import com.brivaza.pay.PayNetService
import com.brivaza.pay.PayReqInfo
import com.brivaza.pay.PrePayOrder
import com.brivaza.pay.ali.AliPay
import com.brivaza.pay.ui.AlipayWebActivity
import com.brivaza.translate_ja.open.wx.WxHelper
import com.brivaza.vms.LoadingVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PayVm : LoadingVm() {
    companion object {

        private const val PAY_ACTION = "PayVm_PAY_RESULT_ACTION"
        private const val PAY_STATE_KEY = "PayVm_PAY_STATE"
        private const val PAY_STATE_MSG_KEY = "PAY_STATE_MSG_KEY"

        /**
         * Fails with a message only when WeChat or the Alipay subscription channel is chosen but
         * that client app is missing; every other channel passes.
         */
        fun checkPayChannel(payChannel: PayChannel): Rest<Boolean> {
            if (payChannel == PayChannel.WECHAT && !WxHelper.api.isWXAppInstalled) {
                return Rest.fail(msg = "没有安装微信客户端")
            }
            if (payChannel == PayChannel.AliSubscribe && !AliPay.isInstalledClient(JaBaseApp.context)) {
                return Rest.fail(msg = "没有安装支付宝客户端")
            }
            return Rest.success(true)
        }

        /**
         * A client that only knows paid or not (WeChat Pay) reports through this.
         */
        fun payResult(success: Boolean, msg: String) {
            payResult(if (success) PayResult.CODE_SUCCESS else PayResult.CODE_FAIL, msg)
        }

        /**
         * The broadcast is limited to this app's package, so any PayVm that is still alive
         * receives it.
         */
        fun payResult(value: Int, msg: String) {
            val intent = android.content.Intent(PAY_ACTION)
            intent.putExtra(PAY_STATE_KEY, value)
            intent.putExtra(PAY_STATE_MSG_KEY, msg)
            intent.setPackage(JaBaseApp.context.packageName)
            JaBaseApp.context.sendBroadcast(intent)
        }
    }

    val payResultState = MutableLiveData<PayResult>()
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing state code defaults to 0 and a missing message falls back to a generic
            // failure text; fromCode also gets the cached order id.
            val state = intent.getIntExtra(PAY_STATE_KEY, 0)
            val payResultMsg = intent.getStringExtra(PAY_STATE_MSG_KEY) ?: "支付失败"
            this@PayVm.updatePay(PayResult.fromCode(state, mCachedPrepayOrders, payResultMsg))
        }
    }

    init {
        JaBaseApp.context.registerReceiver(
            receiver,
            IntentFilter(PAY_ACTION),
            Context.RECEIVER_NOT_EXPORTED
        )
        // stateComplete receives true only when the result code is 1; the null posted by a reset
        // is skipped.
        loadStateLD.addSource(payResultState, { it?.let { data -> stateComplete(data.code == 1) } })
    }

    /**
     * Holds the order id of the current prepay. It is null before pay() gets a valid prepay and
     * after a null reset through updatePay.
     */
    private var mCachedPrepayOrders: String? = null

    internal fun updatePay(result: PayResult?) {
        if (result == null) {
            //重置订单
            mCachedPrepayOrders = null
            payResultState.postValue(null)
        } else {
            // A result for another order is dropped and only a stack trace is printed. For
            // example, a result for order "A" while "B" is cached never reaches payResultState.
            if (result.orderId == mCachedPrepayOrders) {
                payResultState.postValue(result)
            } else {
                // 订单不一致
                IllegalStateException("订单不一致").printStackTrace()
            }
        }
    }

    override fun onCleared() {
        // Matches the registration in init; otherwise the application context would keep holding
        // the receiver and, through it, this view model.
        JaBaseApp.context.unregisterReceiver(receiver)
        super.onCleared()
    }

    /*** 预支付*/
    fun pay(activity: FragmentActivity, service: PayNetService, payReq: PayReqInfo) {
        // Loading is shown before the coroutine starts, so it covers the network prepay call.
        stateLoading()
        viewModelScope.launch {
            //检测客户端
            if (!checkPayChannel(payReq.payChannel).isSuccess) {
                updatePay(PayResult.fail(null))
                return@launch
            }
            //预支付
            val rest = service.prePay(payReq.goodId, payReq.payChannel)
            if (rest.isSuccess && rest.data().prepayInfo.valid()) {
                // Cached before any client is started, so results that arrive later pass the order
                // check in updatePay.
                mCachedPrepayOrders = rest.data().orderId
                //预支付成功,如果已支付直接成功,否则拉起支付客户端
                if (rest.data().isPay) {
                    updatePay(PayResult.success(rest.data().orderId))
                } else {
                    launchClientPay(activity, service, rest.data())
                }
            } else {
                updatePay(PayResult.fail(orderId = null, msg = "服务器异常,支付失败"))
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private suspend fun launchClientPay(activity: FragmentActivity, service: PayNetService, order: PrePayOrder) {
        when (order.prepayInfo.payChannel) {
            PayChannel.ALI_H5_PAY -> {
                AlipayWebActivity.startAlipay(activity, order.prepayInfo.aliPayUrl!!)
                showToast(activity, "正在等待支付结果")
            }
            PayChannel.WECHAT -> {
                if (WxHelper.startWxForPay(order.prepayInfo.wxPayInfo!!)) {
                    showToast(activity, "正在等待支付结果")
                } else {
                    updatePay(PayResult.fail(orderId = order.orderId, msg = "启动微信支付失败"))
                }
            }
            PayChannel.AliSubscribe -> {
                val finish = subscribe(activity, service, order)
                if (!finish.isSuccess) {
                    updatePay(PayResult.fail(orderId = order.orderId, msg = finish.msg))
                } else {
                    // Code 1 means polling saw the order paid; any other code means polling ran
                    // out and returned an unknown result.
                    if (finish.value?.code == 1) {
                        updatePay(PayResult.success(orderId = order.orderId, msg = "订阅成功"))
                    } else {
                        updatePay(PayResult.unknown(orderId = order.orderId, msg = "未查到订阅结果， 请您刷新订单再试"))
                    }
                }
            }
            PayChannel.AliPaySubscribe,
            PayChannel.ALIPAY -> {
                // A null result from tryCatchSuspend is treated as a failure with the default
                // message.
                val payResult: Rest<String>? = tryCatchSuspend { return@tryCatchSuspend AliPay.pay(order.prepayInfo.aliPayUrl!!.toString(), activity) }
                if (payResult?.isSuccess == true) {
                    updatePay(PayResult.success(orderId = order.orderId, msg = payResult.value!!))
                } else {
                    updatePay(PayResult.fail(orderId = order.orderId, msg = payResult?.msg ?: "支付失败"))
                }
            }
            else -> {
                // This branch posts no result, so the loading state started in pay() is not
                // completed here.
                showToast(activity, "不支持的支付类型")
            }
        }
    }

    /**
     * 订阅, 成功则继续查询结果
     */
    private suspend fun subscribe(context: Context, service: PayNetService, order: PrePayOrder): Rest<PayResult> {
        val call = AliPay.startSubscribe(context, order.prepayInfo.aliPayUrl!!)
        if (!call.isSuccess) {
            return Rest.fail(call)
        } else {
            // Trace of the polling: wait 2000 ms, then check. After each unpaid or failed check,
            // wait 1500 ms; while count is above 0, decrement it and check again. Starting from 2,
            // that gives at most three checks and about 6.5 s of waiting before an unknown result.
            delay(2000)
            //循环2次检查
            var count = 2
            var detail = service.checkOrderPay(order.orderId)
            while (!(detail.isSuccess && detail.data().isPay)) {
                delay(1500)
                if (count <= 0) {
                    return Rest.success(PayResult.unknown(order.orderId))
                } else {
                    count--
                    detail = service.checkOrderPay(order.orderId)
                }
            }
        }
        return Rest.success(PayResult.success(order.orderId))
    }
}
