/*
 * Keeps a fragment's view binding only between onCreateView and onDestroyView, and returns the
 * binding's root as the fragment's view.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ViewBindingCreator

abstract class VBFragment<VB : ViewBinding> @JvmOverloads constructor(forceLayout: Boolean = true) : BaseFragment(
    forceLayout
),
    ViewBindingCreator<VB> {

    var mViewBinding: VB? = null

    /**
     * Throws outside that span, while root returns null there instead.
     */
    val vb: VB
        get() = mViewBinding!!

    val root: View?
        get() = mViewBinding?.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = inflate(layoutInflater, container, false)
        return mViewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after the super call so the destroyed view hierarchy is not kept
        // alive by this field.
        mViewBinding = null
    }
}
