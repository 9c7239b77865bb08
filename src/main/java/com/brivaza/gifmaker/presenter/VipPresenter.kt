package com.brivaza.gifmaker.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivaza.adbase.base.AdType
import com.brivaza.base.bean.Rest
import com.brivaza.gifmaker.ad.AuditManager
import com.brivaza.gifmaker.bean.VipBean
import com.brivaza.gifmaker.net.NetRepo

import app.editor.FeatureItem

import kotlinx.coroutines.launch

class VipPresenter : ViewModel() {

    /**
     * vip权益
     */
    fun privileges(): List<FeatureItem> {
        val list = ArrayList<FeatureItem>()
        list.add(FeatureItem("视频时长更长", 2131231033))
        list.add(FeatureItem("图片选择数更多", 2131231032))
        list.add(FeatureItem("贴图无限使用", 2131231029))
        list.add(FeatureItem("高级压缩算法", 2131231028))
        // The ad-free entry is listed only when feed ads can be shown.
        if (AuditManager.canShowAd(AdType.FEED))
            list.add(FeatureItem("免广告", 2131231027))
        list.add(FeatureItem("高清动图", 2131231031))
        return list
    }

    val vipBeanLD = MutableLiveData<Rest<List<VipBean>>>()

    /**
     * 获取会员数据源
     */
    fun getVipCardList() {
        viewModelScope.launch {
            val rest = NetRepo.getVipBeanList()
            // The whole Rest is posted, failures included, so observers must check isSuccess
            // before reading data.
            vipBeanLD.postValue(rest)
        }
    }
}
