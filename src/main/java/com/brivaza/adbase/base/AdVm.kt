/*
 * Starts ad loads and preloads through AdLoadManager and registers each loaded wrapper in a set
 * owned by this view model, which is cleared when the view model is cleared. When a request sets
 * showLoading, the wrapper's status is mirrored into loadStateLD.
 */
package com.brivaza.adbase.base

import app.observers.AdWrapperSet
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.brivaza.adbase.AdLoadManager
import com.brivaza.vms.LoadState
import com.brivaza.vms.LoadingVm

open class AdVm<R : BaseAdReq, A : AdWrapper<*>> : LoadingVm() {
    fun load(activity: FragmentActivity, req: R): A {
        val wrapper = AdLoadManager.load<R, A>(activity, req, adClearContainer)
        // LOADING posts LOADING and VALID posts SUCCESS, keeping the source. Any other status,
        // such as ERROR, also posts SUCCESS and stops observing, so a failed load still ends the
        // loading state.
        if (req.showLoading) {
            val liveData = wrapper.liveData
            loadStateLD.addSource(liveData) {
                Log.e("AdVm", it.status.name)
                when (it.status) {
                    AdStatus.LOADING -> {
                        loadStateLD.postValue(LoadState.LOADING)
                    }
                    AdStatus.VALID -> {
                        loadStateLD.postValue(LoadState.SUCCESS)
                    }
                    else -> {
                        loadStateLD.postValue(LoadState.SUCCESS)
                        loadStateLD.removeSource(liveData)
                    }
                }
            }
        }
        return wrapper as A
    }

    fun preLoad(activity: FragmentActivity, req: R) {
        AdLoadManager.preLoad<R, A>(activity, req)
    }

    public override fun onCleared() {
        super.onCleared()
        // Clears the wrapper set that was handed to every load made by this view model.
        adClearContainer.clear()
    }

    private val adClearContainer = AdWrapperSet()

}
