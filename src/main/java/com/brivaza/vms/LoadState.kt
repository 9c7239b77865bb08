package com.brivaza.vms

/**
 * State of a load run by a [LoadingVm]. SUCCESS and FAIL both mean the load has finished.
 */
enum class LoadState {
    LOADING,
    SUCCESS,
    FAIL
}
