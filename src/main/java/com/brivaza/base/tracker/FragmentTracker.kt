/*
 * Callback contract for watching BaseFragment lifecycle events. Only onCreateView must be
 * implemented; resume and pause do nothing unless overridden.
 */
package com.brivaza.base.tracker

import com.brivaza.base.ui.base.BaseFragment

interface FragmentTracker {

    fun onCreateView(fragment: BaseFragment)
    fun onResume(fragment: BaseFragment){}
    fun onPause(fragment: BaseFragment){}

}
