package com.brivaza.gifmaker.utils

/**
 * start and length locate the spans within this piece's text; length defaults to the whole text.
 * span holds any span objects Spannable.setSpan takes: the app's SpanBuilder passes
 * ParcelableSpans, the base SpanBuilder CharacterStyles.
 */
class SpanHolder(
    val text: String,
    val span: List<Any>? = null,
    val start: Int = 0,
    val length: Int = text.length
)
