/*
 * Shows a PayFragment for one payment request and hands it the request and the result callback.
 */
package com.brivaza.pay

import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.pay.ui.PayFragment
import com.brivaza.pay.viewmodels.PayResult

object PayHelper {

    fun pay(fm: FragmentManager, payReqInfo: PayReqInfo, callback: (PayResult) -> Unit){

        // The new fragment is also used to work out the default tag, so any PayFragment already
        // shown is removed before this one is added.
        val frag = PayFragment()

        (fm.findFragmentByTag(BaseFragment.defaultTag(frag))as? BaseFragment)?.removeSelf()

        frag.codeCallback = callback
        frag.payReq = payReqInfo

        frag.showSelf(fm, null,true)
    }

}
