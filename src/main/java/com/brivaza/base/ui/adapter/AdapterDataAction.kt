/*
 * Names the list change an adapter applies and builds its AdapterData request.
 */
package com.brivaza.base.ui.adapter

enum class AdapterDataAction {
    UPDATE, REMOVE, ADD;

    fun <T> createData(data: T?, index: Int = -1) = AdapterData<T>(this, data, index)
}
