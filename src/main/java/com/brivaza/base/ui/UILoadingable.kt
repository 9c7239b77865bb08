/*
 * Contract for hosts that can show and hide a loading indicator. delay defaults to null and
 * cancelable to true.
 */
package com.brivaza.base.ui

internal interface UILoadingable {
    fun showLoading(delay: Long? = null, cancelable: Boolean = true)
    fun dismissLoading()
}
