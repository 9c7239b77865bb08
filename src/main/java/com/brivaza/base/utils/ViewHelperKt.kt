/*
 * Shows non-empty text, or applies emptyVisibility and leaves the old text in place.
 */
@file:JvmName("ViewHelperKt")

package com.brivaza.base.utils

import android.view.View
import android.widget.TextView

fun TextView.setTextNotEmpty(sequence: CharSequence?, emptyVisibility: Int = View.GONE) {
    if (sequence.isNullOrEmpty()) {
        visibility = emptyVisibility
    } else {
        visibility = View.VISIBLE
        text = sequence
    }
}
