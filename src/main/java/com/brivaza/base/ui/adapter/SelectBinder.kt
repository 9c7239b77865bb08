/*
 * Binds selectable lists whose items are FlagBean wrappers and whose rows come from view bindings.
 * buildAdapter makes a SelectedAdapter with this binder's mode and clickSelect, which default here
 * to SINGLE and true. Every row shares view type 0. Each holder sends its bind to bindData
 * together with the binding it was created with.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.brivaza.base.ViewBindingCreator
import com.brivaza.base.bean.FlagBean

abstract class SelectBinder<T, V : ViewBinding>(
    val clickSelect: Boolean = true,
    val mode: SelectedAdapter.MODE = SelectedAdapter.MODE.SINGLE
) : IAdapterBinder<FlagBean<T>>, ViewBindingCreator<V> {

    override fun buildAdapter(): RVSimpleAdapter<FlagBean<T>> =
        SelectedAdapter(this.mode, this.clickSelect, this)

    override fun onBindAdapter(adapter: RVSimpleAdapter<FlagBean<T>>) {
        super.onBindAdapter(adapter)
    }

    override fun getViewType(adapter: RVSimpleAdapter<FlagBean<T>>, index: Int): Int {
        return 0
    }

    override fun createHolder(
        adapter: RVSimpleAdapter<FlagBean<T>>,
        parent: ViewGroup,
        viewType: Int
    ): VBHolder<FlagBean<T>, V> {
        // inflate comes from ViewBindingCreator; the root is not attached because RecyclerView
        // adds rows itself.
        val viewBinding = inflate(LayoutInflater.from(parent.context), parent, false)
        return object : VBHolder<FlagBean<T>, V>(viewBinding) {
            override fun bind(adapter: RVSimpleAdapter<FlagBean<T>>, data: FlagBean<T>, index: Int) {
                // The cast assumes the adapter is a SelectedAdapter, as buildAdapter creates.
                this@SelectBinder.bindData(adapter as SelectedAdapter<T>, viewBinding, data, index)
            }
        }
    }

    abstract fun bindData(adapter: SelectedAdapter<T>, binding: V, data: FlagBean<T>, index: Int)
}
