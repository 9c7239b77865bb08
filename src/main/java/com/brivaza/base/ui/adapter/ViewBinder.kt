/*
 * Layout-resource counterpart of VBBinder: every holder inflates layoutId and hands the raw item
 * view to bindData on each bind. The adapter reference is kept once onBindAdapter runs.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class ViewBinder<DataType>(@param:LayoutRes val layoutId: Int) :
    IAdapterBinder<DataType> {

    private var mBindAdapter: RVSimpleAdapter<DataType>? = null

    abstract fun bindData(view: View, item: DataType, position: Int)

    override fun createHolder(
        adapter: RVSimpleAdapter<DataType>,
        parent: ViewGroup,
        position: Int
    ): BaseHolder<DataType> {
        // The parent supplies layout params only, and the view is not attached to it here.
        return object :
            BaseHolder<DataType>(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
            override fun bind(adapter: RVSimpleAdapter<DataType>, item: DataType, position: Int) {
                bindData(itemView, item, position)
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
        // Fixed at 0, so all rows share one view type.
        return 0
    }

}
