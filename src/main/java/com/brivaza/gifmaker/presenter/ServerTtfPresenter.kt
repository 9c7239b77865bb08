/*
 * Fetches the server font list once and caches it in mNetTTFData. Each entry becomes a FontInfo on
 * the IO dispatcher, and the result is posted to typeFaceLd. Fonts found in the inner folder are
 * marked as not needing download, and fonts shipped in assets are dropped.
 */
package com.brivaza.gifmaker.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.bean.TTFBean
import com.brivaza.gifmaker.model.TypefaceModel
import com.brivaza.base.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sticker.FontInfo

class ServerTtfPresenter : ViewModel() {

    internal val mTypefaceModel = TypefaceModel()
    private var mNetTTFData: List<TTFBean.DataBean>? = null
    val typeFaceLd = MutableLiveData<List<FontInfo>>()

    private fun checkLocalExits(list: List<TTFBean.DataBean>) {
        viewModelScope.launch {
            val typefaceList = withContext(Dispatchers.IO) {
                val result = list.mapTo(ArrayList()) {
                    val fontInfo = FontInfo()
                    fontInfo.fileName = it.name
                    fontInfo.downloadUrl = it.path
                    // Every entry starts as type 3 with needDownload 1. The scans below may clear
                    // that flag or remove the entry, matching by fileName only.
                    fontInfo.type = 3
                    fontInfo.previewPath = it.image
                    fontInfo.needDownload = 1
                    fontInfo
                }
                //检测内置字体文件夹
                val localTypefaceList = mTypefaceModel.loadInnerTypeface(BaseApplication.appContext)
                // A match here keeps the entry in the list and only sets needDownload to 0.
                for (local in result) {
                    for (localTypeface in localTypefaceList) {
                        if (local.fileName == localTypeface.fileName) {
                            local.needDownload = 0
                            break
                        }
                    }
                }

                // 检测 assets 字体文件夹
                val assetTypefaceList = mTypefaceModel.loadAssetTypeface(BaseApplication.appContext)
                // An explicit iterator is used so entries can be removed while looping without a
                // ConcurrentModificationException. An asset match removes the entry even if it was
                // already marked as local.
                val iterator = result.iterator()
                while (iterator.hasNext()) {
                    val local = iterator.next()
                    for (assetTypeface in assetTypefaceList) {
                        if (local.fileName == assetTypeface.fileName) {
                            iterator.remove()
                            break
                        }
                    }
                }
                result
            }
            typeFaceLd.postValue(typefaceList)
        }
    }

    fun getTtfList() {
        viewModelScope.launch {
            // The cache is written only on success, so a failed fetch is retried on the next call.
            if (mNetTTFData != null) {
                checkLocalExits(mNetTTFData!!)
                return@launch
            }
            val rest = mTypefaceModel.loadServerTypeface()
            if (rest.isSuccess()) {
                val list = rest.data()
                mNetTTFData = list
                checkLocalExits(list)
            } else {
                // On failure nothing is posted, so typeFaceLd keeps its previous value.
                showToast(BaseApplication.appContext, "字体列表获取失败")
            }
        }
    }
}
