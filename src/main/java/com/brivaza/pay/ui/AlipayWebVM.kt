package com.brivaza.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of AlipayWebActivity that outlives a configuration change.
 */
class AlipayWebVM : ViewModel() {
    /**
     * True once the Alipay client took over the payment, so the page asks how it went.
     */
    val showDialog = MutableLiveData<Boolean>()
}
