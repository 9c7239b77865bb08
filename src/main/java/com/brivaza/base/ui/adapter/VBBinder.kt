/*
 * Binds list rows through a generated view binding rather than a raw view. createHolder inflates a
 * binding for each new holder and wraps it in an anonymous VBHolder. That holder sends full binds
 * to bindData and partial binds to bindPart. onBindAdapter must run before getAdapter is called.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ViewBindingCreator

abstract class VBBinder<DataType, VB : ViewBinding> : IAdapterBinder<DataType>,
    ViewBindingCreator<VB> {

    /**
     * Null until onBindAdapter runs.
     */
    private var mBindAdapter: RVSimpleAdapter<DataType>? = null

    abstract fun bindData(holder: VBHolder<DataType, VB>, item: DataType, position: Int)
    /**
     * Runs after the holder's own base bindPart handling; by default it does nothing.
     */
    open fun bindPart(
        holder: VBHolder<DataType, VB>,
        item: DataType,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    override fun createHolder(
        adapter: RVSimpleAdapter<DataType>,
        parent: ViewGroup,
        position: Int
    ): BaseHolder<DataType> {
        val inflate = LayoutInflater.from(parent.context)
        // Passes the inflater, the parent and false to the inherited creator inflate method, so
        // the binding is not added to the parent here.
        val vb = inflate(inflate, parent, false)
        return object : VBHolder<DataType, VB>(vb) {
            override fun bind(adapter: RVSimpleAdapter<DataType>, item: DataType, position: Int) {
                bindData(this, item, position)
            }

            override fun bindPart(
                adapter: RVSimpleAdapter<DataType>,
                item: DataType,
                position: Int,
                payloads: MutableList<Any>
            ) {
                super.bindPart(adapter, item, position, payloads)
                // The qualifier is needed because a bare bindPart would call the holder's own
                // method and recurse.
                this@VBBinder.bindPart(this, item, position, payloads)
            }
        }
    }

    /**
     * Throws NullPointerException if onBindAdapter has not run yet.
     */
    fun getAdapter() = mBindAdapter!!

    override fun onBindAdapter(adapter: RVSimpleAdapter<DataType>) {
        mBindAdapter = adapter
    }

    override fun getViewType(adapter: RVSimpleAdapter<DataType>, position: Int): Int {
        // Every row from this binder reports view type 0.
        return 0
    }
}
