package com.brivaza.base.ui.adapter

/**
 * One change for RVSimpleAdapter.setData: the action, the item and its index (-1 for none).
 */
class AdapterData<T>(val action: AdapterDataAction, val data: T?, val index: Int = -1)
