/*
 * Inflates generated view binding classes by reflectively calling their static
 * inflate(LayoutInflater) method. The Activity version also sets the binding's root as the content
 * view.
 */
@file:JvmName("ViewBindingExtsKt")

package com.brivaza.base.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> inflateViewBinding(layoutInflater: LayoutInflater): T {
    return T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
}

/**
 * The content view is set only when the property is first read.
 */
inline fun <reified VB : ViewBinding> Activity.viewBindings() = lazy {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater).let {
        return@lazy (it as ViewBinding).also {
            this.setContentView(it.root)
        } as VB
    }
}
