package com.brivaza.base.ui.adapter

import android.view.ViewGroup

/**
 * Gives RVSimpleAdapter its view types and holders; buildAdapter wraps this binder in a new plain
 * adapter by default.
 */
interface IAdapterBinder<D> {

    fun buildAdapter(): RVSimpleAdapter<D> {
        return RVSimpleAdapter(this)
    }

    fun getViewType(adapter: RVSimpleAdapter<D>, index: Int): Int
    fun createHolder(
        adapter: RVSimpleAdapter<D>,
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder<D>

    fun onBindAdapter(adapter: RVSimpleAdapter<D>) {

    }

}
