/*
 * Java-callable wrappers that fill TextViews with text, or set emptyVisibility on them when there
 * is no text.
 */
package com.brivaza.base.utils

import android.view.View
import android.widget.TextView

object ViewHelper {

    @kotlin.jvm.JvmStatic
    fun bindNotEmpty(tv: TextView, sequence: CharSequence?, emptyVisibility: Int = View.GONE) {
        tv.setTextNotEmpty(sequence, emptyVisibility)
    }

    @kotlin.jvm.JvmStatic
    fun bindNotEmpty(views: List<TextView>, data: List<CharSequence>, emptyVisibility: Int = View.GONE) {
        // Views are paired with data by index. Views past the end of data get null and take
        // emptyVisibility, and extra data is ignored.
        views.forEachIndexed { index, textView ->
            val content = data.getOrNull(index)
            textView.setTextNotEmpty(content, emptyVisibility)
        }
    }

}
