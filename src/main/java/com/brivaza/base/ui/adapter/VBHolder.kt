/*
 * Holder that keeps a row's binding and uses its root as the item view.
 */
package com.brivaza.base.ui.adapter

import androidx.viewbinding.ViewBinding

abstract class VBHolder<T, V : ViewBinding>(val itemVb: V) : BaseHolder<T>(itemVb.root) {
    abstract override fun bind(adapter: RVSimpleAdapter<T>, item: T, position: Int)
}
