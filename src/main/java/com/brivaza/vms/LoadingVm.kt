package com.brivaza.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.ui.base.BaseFragment

/**
 * Base ViewModel that exposes the state of its current load in [loadStateLD]. Subclasses mark
 * the start with [stateLoading] and the end with [stateComplete], or add sources to
 * [loadStateLD] that post the state themselves.
 */
open class LoadingVm : ViewModel() {

    val loadStateLD = MediatorLiveData<LoadState>()

    fun stateLoading() {
        loadStateLD.postValue(LoadState.LOADING)
    }

    fun stateComplete(success: Boolean = true) {
        loadStateLD.postValue(if (success) LoadState.SUCCESS else LoadState.FAIL)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Shows the activity's loading indicator while a load runs and hides it when the load ends.
     */
    fun bindLoading(activity: BaseActivity) {
        loadStateLD.observe(activity) {
            if (it == LoadState.LOADING) activity.showLoading() else activity.dismissLoading()
        }
    }

    /**
     * As for an activity, for the fragment's view; call it once the view exists.
     */
    fun bindLoading(fragment: BaseFragment) {
        loadStateLD.observe(fragment.viewLifecycleOwner) {
            if (it == LoadState.LOADING) fragment.showLoading() else fragment.dismissLoading()
        }
    }

    companion object {
        /** Hands a change of a loading LiveData on to the observer's callback. */
        @JvmStatic
        fun forwardLoadingChange(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        /** Hands a new [LoadState] on to the observer's callback. */
        @JvmStatic
        fun forwardLoadingState(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }
    }
}
