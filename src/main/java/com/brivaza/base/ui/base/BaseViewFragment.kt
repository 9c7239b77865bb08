/*
 * Fragment base whose view is always inflated from the layoutId passed to its constructor;
 * onCreateView is final, and the view is not attached to the container here because the fragment
 * manager adds it.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class BaseViewFragment(
    @LayoutRes
    val layoutId: Int,
    touchIntercept: Boolean = true
) : BaseFragment(touchIntercept) {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

}
