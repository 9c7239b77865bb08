/*
 * Contract for loaders that turn a request into an ad wrapper and release what they hold.
 */
package com.brivaza.adbase.base

import androidx.fragment.app.FragmentActivity

abstract class AdLoader<R : BaseAdReq, T : AdWrapper<*>> {
    abstract fun clear()
    abstract fun createWrapper(req: R): T
    abstract fun load(activity: FragmentActivity, req: R): T

}
