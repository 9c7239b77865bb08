package com.brivaza.gifmaker.utils

import android.text.ParcelableSpan

/**
 * start and length locate the spans within this piece's text; length defaults to the whole text.
 */
class SpanHolder(
    val text: String,
    val span: List<ParcelableSpan>? = null,
    val start: Int = 0,
    val length: Int = text.length
)
