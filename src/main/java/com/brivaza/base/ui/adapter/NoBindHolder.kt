package com.brivaza.base.ui.adapter

import android.view.View

/**
 * Holder for static rows: bind does nothing, so rows stay as inflated.
 */
class NoBindHolder<T>(val view: View) : BaseHolder<T>(view) {
    override fun bind(adapter: RVSimpleAdapter<T>, data: T, index: Int) {

    }


}
