/*
 * Static entry point that Java can call. It forwards the fragment manager and the Rest<String>
 * callback to WxLoginFragment.login.
 */
package com.brivaza.pay

import androidx.fragment.app.FragmentManager
import com.brivaza.base.bean.Rest
import com.brivaza.pay.ui.WxLoginFragment

object WxLoginHelper {
    @JvmStatic
    fun login(fm:FragmentManager,callback:(Rest<String>)->Unit){
        WxLoginFragment.login(fm,callback)
    }
}
