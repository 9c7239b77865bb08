/*
 * Runs a WeChat login in a fragment that reports one result to a caller's callback, then removes
 * itself. initView needs the callback set by login beforehand; it observes the view model's code
 * and starts the request, and a later resume with no code reports a cancel.
 */
package com.brivaza.pay.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.bean.Rest
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import com.brivaza.pay.wx.WxLoginVm
import app.io.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WxLoginFragment : VBFragment<EmptyBinding>() {

    private val loginVm by viewModels<WxLoginVm>()
    private val logger=Logger.create("WxLoginFragment", false)

    /**
     * Set when a code is observed, so the delayed resume check does not also report a cancel.
     */
    private var hasWxResponse=false
    private var codeCallback:((Rest<String>) -> Unit)?=null

    override fun initView(view: View, bundle: Bundle?) {

        val cb=codeCallback
        if (cb==null){
            removeSelf()
            return
        }
        loginVm.bindLoading(this)

        loginVm.wxCodeLd.observe(viewLifecycleOwner) {
            hasWxResponse=true
            cb.invoke(it)
            removeSelf()
            logger.log("Wxcode=$it")
        }

        loginVm.startWxForCode(requireActivity())
    }

    /**
     * Zero on the first resume, so only later resumes, such as returning from WeChat, run the
     * cancel check.
     */
    var count:Int=0
    override fun onResume() {
        super.onResume()
        // Returning to this screen without a WeChat response is treated as a cancel
        if (count>0){
            lifecycleScope.launch {
                delay(500)
                if (!hasWxResponse){
                    codeCallback?.invoke(Rest.fail(msg = "已取消"))
                    removeSelf()
                    logger.logIfEnable { "界面返回,尝试自动移除" }
                }
            }
        }
        logger.log("onResume=${count++}")
    }
    companion object{
        fun login(fm:FragmentManager,callback:(Rest<String>)->Unit){
            WxLoginFragment().apply {
                // Must be set before showSelf, because initView reads it and removes the fragment
                // if it is null.
                codeCallback=callback
            }.showSelf(fm, null, true)
        }
    }
}
