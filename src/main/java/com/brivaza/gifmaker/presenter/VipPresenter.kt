/*
 * Supplies VIP screen data. privileges builds the benefit list directly, with five or six entries
 * depending on the ad check. getVipCardList fetches the card list and posts it to vipBeanLD.
 */
package com.brivaza.gifmaker.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivaza.adbase.base.AdType
import com.brivaza.base.bean.Rest
import com.brivaza.gifmaker.R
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
        list.add(FeatureItem("视频时长更长", R.drawable.ic_vip_video))
        list.add(FeatureItem("图片选择数更多", R.drawable.ic_vip_picture))
        list.add(FeatureItem("贴图无限使用", R.drawable.ic_vip_emoji))
        list.add(FeatureItem("高级压缩算法", R.drawable.ic_vip_compress))
        // The ad-free benefit is listed only when AuditManager allows feed ads.
        if (AuditManager.canShowAd(AdType.FEED))
            list.add(FeatureItem("免广告", R.drawable.ic_vip_ad))
        list.add(FeatureItem("高清动图", R.drawable.ic_vip_hd))
        return list
    }

    val vipBeanLD = MutableLiveData<Rest<List<VipBean>>>()

    /**
     * 获取会员数据源
     */
    fun getVipCardList() {
        viewModelScope.launch {
            val rest = NetRepo.getVipBeanList()
            // The whole Rest, failed or not, is posted, so observers must check its result
            // themselves.
            vipBeanLD.postValue(rest)
        }
    }
}
