/*
 * Holds the PayModule supplied to init and registers its wxAppId through WxHelper. init must run
 * before netService, because module is lateinit.
 */
package com.brivaza.pay

import com.brivaza.base.JaBaseApp
import com.brivaza.translate_ja.open.wx.WxHelper

object BrivazaPay {

    lateinit var module: PayModule

    fun netService() = module.payService()

    fun init(info: PayModule){
        this.module = info
        WxHelper.regToWx(JaBaseApp.context,info.wxAppId())
    }

}
