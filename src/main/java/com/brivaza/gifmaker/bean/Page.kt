/*
 * Holds paging state. hasMore is true while current is below pages, so current 2 of pages 3 means
 * more. next and refresh copy only size, leaving pages and total at 0.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

@Keep
open class Page(
    var current: Int = 1,
    val pages: Int = 0,
    val size: Int = 30,
    val total: Int = 0
) {
    //根据返回结果判断加载更多的情况
    fun hasMore() = current < pages

    //使用当前Page属性创建下一页page
    fun next() = Page(current + 1, size = size)

    //使用当前Page创建第一页page
    fun refresh() = Page(1, size = size)
}
