package com.brivaza.base.bean

/**
 * 带标记的数据，例如列表中的选中状态
 */
class FlagBean<T>(val data: T, var flag: Boolean = false)
