/*
 * Builds an interstitial-typed request from an id and starts it through the inherited generic
 * load.
 */
package com.brivaza.adbase.chaping

import androidx.appcompat.app.AppCompatActivity
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.AdVm
import com.brivaza.adbase.base.BaseAdReq

class ChaPingVM : AdVm<BaseAdReq, ChaPingAdWrapper>() {

    fun load(activity: AppCompatActivity, id: String) =
        load(activity, BaseAdReq(id, AdType.INTERSTITIAL))
}
