/*
 * A list of records that also carries the paging fields inherited from Page.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

@Keep
class PageData<T> (
    val records: List<T>
): Page() {

    /**
     * Copies only the paging fields into a plain Page and drops records.
     */
    fun getPage() = Page(current, pages, size, total)
}
