/*
 * Implemented by a page to supply the status bar style it wants.
 */
package com.brivaza.base.ui

/**
 * 由页面提供状态栏样式
 */
interface StatusBarDealer {
    /**
     * Called by whatever shows the page.
     */
    fun getStatusBarType(): StatusBarType
}
