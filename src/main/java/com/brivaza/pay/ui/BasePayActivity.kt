/*
 * Runs one payment request in an activity with a see-through background and hands the outcome back
 * to whoever started it for a result. The caller builds the launch intent with payIntent, and
 * initView reads the PayReqInfo back and starts PayVm.pay. The first non-null value on
 * payResultState is put into the result intent, and the activity finishes with RESULT_OK; callers
 * read that value with getResultData. The hasResponse and count fields let onResume close the
 * activity when it comes back to the front with no result. A restored state or a repeat launch
 * ends it at once.
 */
package com.brivaza.pay.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.slog
import com.brivaza.pay.BrivazaPay
import com.brivaza.pay.PayReqInfo
import com.brivaza.pay.viewmodels.PayResult
import com.brivaza.pay.viewmodels.PayVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BasePayActivity : VBActivity<EmptyBinding>() {

    companion object {
        private const val KEY_REQ = "pay_req"
        private const val KEY_RESULT = "key_result_data"

        /**
         * The request travels as a Parcelable extra under KEY_REQ, the same key initView reads.
         */
        fun payIntent(context: Context, payInfo: PayReqInfo): Intent {
            return Intent(context, BasePayActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(KEY_REQ, payInfo)
            }
        }

        /**
         * Returns null for a null intent or a missing extra; on API 33 and later it uses the typed
         * overload.
         */
        fun getResultData(intent: Intent?): PayResult? {
            if (intent == null) return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                KEY_RESULT,
                PayResult::class.java
            )
            else intent.getParcelableExtra(KEY_RESULT)
        }
    }

    private val payVm by viewModels<PayVm>()
    /**
     * Set once the observer sees a result; the delayed close in onResume checks it.
     */
    private var hasResponse = false
    /**
     * Counts onResume calls; the first one (count 0) is the initial display.
     */
    var count = 0

    override fun initView(bundle: Bundle?) {
        vb.container.setBackgroundColor(0)
        // A non-null bundle means the activity was recreated, so the payment is not started again.
        if (bundle != null) {
            showToast("请重新发起支付")
            finish()
            return
        }
        val payInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            KEY_REQ,
            PayReqInfo::class.java
        ) else intent.getParcelableExtra(KEY_REQ)
        if (payInfo == null) {
            showToast("数据异常")
            finish()
            return
        }
        payVm.bindLoading(this)
        payVm.payResultState.observe(this) {
            // Null values on payResultState are skipped, so only a real result sets hasResponse
            // and closes the activity.
            if (it == null) return@observe
            hasResponse = true
            val data = Intent().apply {
                putExtra(KEY_RESULT, it)
            }
            this.setResult(RESULT_OK, data)
            finish()
        }
        // Runs in lifecycleScope, so the call is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            payVm.pay(this@BasePayActivity, BrivazaPay.netService(), payInfo)
        }
    }

    /**
     * A second intent sent to this instance is never processed; the activity just finishes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //再次重复唤起
        showToast("请求太频繁, 请稍后再试")
        finish()
    }

    // 再次回到前台仍未收到结果时, 延迟后视为取消并关闭
    override fun onResume() {
        super.onResume()
        slog("onResume = $count")
        // Example: the first resume has count 0 and is skipped. After the user returns from the
        // payment app, count is 1; if there is still no result, the activity finishes after 500 ms
        // without setResult, so the caller gets RESULT_CANCELED.
        if (count > 0 && !hasResponse) {
            lifecycleScope.launch {
                delay(500)
                // Checked again because a result may arrive during the delay.
                if (!hasResponse && !isFinishing) {
                    finish()
                }
            }
        }
        count ++
    }
}
