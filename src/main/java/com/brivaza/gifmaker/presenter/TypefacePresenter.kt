/*
 * Loads font lists and publishes them through typeFaceLD. getTypeface reads local fonts on the IO
 * dispatcher, then requests the server list; on success it caches that list in mNetTTFData and
 * merges it in. refreshTypeface reloads local fonts and merges whatever server list was cached
 * before, so it adds nothing until a getTypeface call has succeeded. localTypeface posts the inner
 * fonts only.
 */
package com.brivaza.gifmaker.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.bean.TTFBean
import com.brivaza.gifmaker.model.TypefaceModel

import sticker.FontInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TypefacePresenter : ViewModel() {

    val typeFaceLD = MutableLiveData<List<FontInfo>>()
    internal val mTypefaceModel = TypefaceModel()

    /**
     * 服务器下发的字体列表
     */
    private var mNetTTFData: List<TTFBean.DataBean>? = null

    /**
     * 获取字体列表
     */
    fun getTypeface() {
        viewModelScope.launch {
            var list = withContext(Dispatchers.IO) {
                mTypefaceModel.loadTypeface(BaseApplication.appContext)
            }
            val rest = mTypefaceModel.loadServerTypeface()
            if (rest.isSuccess()) {
                mNetTTFData = rest.data()
                list = addServerTtfs(list)
            }
            // On a failed server request the local list is posted unchanged.
            typeFaceLD.postValue(list)
        }
    }

    /**
     * 本地字体
     */
    fun localTypeface(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val list = mTypefaceModel.loadInnerTypeface(context)
                // postValue is used because this runs on an IO thread.
                typeFaceLD.postValue(list)
            }
        }
    }

    /**
     * 刷新字体
     */
    fun refreshTypeface(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var list = mTypefaceModel.loadTypeface(context)
                list = addServerTtfs(list)
                typeFaceLD.postValue(list)
            }
        }
    }

    /**
     * 给服务端拿到的字体请求做处理
     */
    internal fun addServerTtfs(list: List<FontInfo>): MutableList<FontInfo> {
        // Copies the input so the caller's list is left untouched. Example: local [a.ttf] and
        // server [a.ttf, b.ttf] give [a.ttf, b.ttf], with b.ttf marked type 3 and needDownload 1.
        // The check scans the growing list, so a name repeated in the server data is added once.
        val localTypefaces = list.toMutableList()
        mNetTTFData?.forEach {
            var fs = false
            for (ld in localTypefaces) {
                if (ld.fileName == it.name) {
                    fs = true
                    break
                }
            }
            // Returns from this lambda only, skipping the server entry whose name is already
            // present.
            if (fs) return@forEach
            val fontInfo = FontInfo()
            fontInfo.fileName = it.name
            fontInfo.downloadUrl = it.path
            fontInfo.type = 3
            fontInfo.previewPath = it.image
            fontInfo.needDownload = 1
            localTypefaces.add(fontInfo)
        }
        return localTypefaces
    }
}
