package com.brivaza.base.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base row holder: bind does a full bind, and bindPart gets only payloads, doing nothing unless
 * overridden.
 */
abstract class BaseHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(adapter: RVSimpleAdapter<T>, data: T, index: Int = 0)
    open fun bindPart(adapter: RVSimpleAdapter<T>, data: T, index: Int = 0, payloads: MutableList<Any>) {}
}
