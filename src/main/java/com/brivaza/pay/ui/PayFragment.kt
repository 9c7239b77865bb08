/*
 * Connects a caller to BasePayActivity through a fragment with no UI of its own. The caller sets
 * payReq and codeCallback before the fragment is shown. initView then launches the pay activity
 * through the registered launcher. handlePayResult turns the activity result into a PayResult for
 * codeCallback and then removes the fragment. If either field is missing, the fragment removes
 * itself at once.
 */
package com.brivaza.pay.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import com.brivaza.pay.PayReqInfo
import com.brivaza.pay.viewmodels.PayResult
import app.io.Logger

class PayFragment : VBFragment<EmptyBinding>() {

    private val logger = Logger.create("PayFragment", false)
    var payReq: PayReqInfo? = null

    /**
     * registerForActivityResult has to run while the fragment is being created, which is why it
     * sits in a property initializer.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handlePayResult(it)
    }
    var codeCallback: ((PayResult) -> Unit)? = null

    override fun initView(view: View, bundle: Bundle?) {
        val callback = codeCallback
        if (callback == null || payReq == null) {
            removeSelf()
            return
        }
        payLauncher.launch(BasePayActivity.payIntent(requireContext(), payReq!!))
    }

    private fun handlePayResult(result: ActivityResult) {
        if (codeCallback != null || payReq != null) {
            // RESULT_OK carries the PayResult that BasePayActivity stored. Any other code,
            // including the timed close in BasePayActivity, is reported as a cancelled payment.
            if (result.resultCode == Activity.RESULT_OK) {
                codeCallback!!(BasePayActivity.getResultData(result.data)!!)
            } else {
                codeCallback!!(PayResult.fail(null, "取消支付"))
            }
        }
        removeSelf()
    }

    companion object {
        // Handler called by the shared listener class app.listener.CallbackAdapter.
        @JvmStatic
        fun handlePayResult(fragment: PayFragment, result: ActivityResult) {
            fragment.handlePayResult(result)
        }
    }
}
