/*
 * Gives an activity a view binding whose class is read at runtime from the subclass's generic type
 * argument. The binding is inflated lazily on first use of vb, and getCustomContentView triggers
 * that first use to supply the content view.
 */
package com.brivaza.base.ui.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class VBActivity<VB : ViewBinding> : BaseActivity() {

    // Inflates the binding class given as the type argument via its static inflate(LayoutInflater)
    open val vb: VB by lazy {
        // Throws if no class between the runtime class and Any has a parameterized generic
        // superclass.
        val type = findType()!!
        val vbCls: Class<*> = type.actualTypeArguments[0] as Class<*>
        val inflater = vbCls.getDeclaredMethod("inflate", LayoutInflater::class.java)
        inflater.invoke(null, layoutInflater) as VB
    }

    /**
     * Walks up from the runtime class and returns the first parameterized generic superclass it
     * meets.
     */
    private fun findType(): ParameterizedType? {
        var superclass: Class<*>? = javaClass
        while (superclass != null && superclass != Any::class.java) {
            if (superclass.genericSuperclass is ParameterizedType) {
                return superclass.genericSuperclass as ParameterizedType
            }
            superclass = superclass.superclass
        }
        return null
    }

    override fun getCustomContentView(): View? {
        return vb.root
    }
}
