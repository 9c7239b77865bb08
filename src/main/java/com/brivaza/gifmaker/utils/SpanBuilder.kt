/*
 * Builds styled text from SpanHolder pieces: append calls queue the pieces, and build joins their
 * texts and attaches each piece's spans. Each span's range is the piece's start and length,
 * shifted by the lengths of all earlier pieces.
 */
package com.brivaza.gifmaker.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

class SpanBuilder {
    private val list = mutableListOf<SpanHolder>()
    fun append(holder: SpanHolder): SpanBuilder {
        list += holder
        return this
    }

    /**
     * For example, pieces "ab" and "cde" where the second has start 1 and length 2 put that
     * piece's spans at 3 to 5. If start plus length runs past the joined text, setSpan throws.
     */
    fun build(): CharSequence {
        var text: CharSequence = list.joinToString(separator = "") { it.text }
        val spanGroup = text
        text = SpannableString(spanGroup)
        var total = 0
        list.forEach {
            val start = total + it.start
            it.span?.forEach { spanned ->
                text.setSpan(spanned, start, start + it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            total += it.text.length
        }
        return text
    }

    fun append(text: String): SpanBuilder {
        list.add(SpanHolder(text))
        return this
    }

    /**
     * end is turned into a length, so start 1 and end 4 store a length of 3.
     */
    fun append(
        text: String,
        spans: List<ParcelableSpan>? = null,
        start: Int = 0,
        end: Int = text.length
    ): SpanBuilder {
        list.add(SpanHolder(text, spans, start, end - start))
        return this
    }

    /**
     * A null style becomes Typeface.NORMAL. TextAppearanceSpan takes size in pixels and uses no
     * font family or link color here.
     */
    fun append(text: String, color: Int, size: Int, style: Int? = null): SpanBuilder {
        return append(
            text,
            listOf(
                TextAppearanceSpan(
                    null,
                    style ?: Typeface.NORMAL,
                    size,
                    ColorStateList.valueOf(color),
                    null
                )
            )
        )
    }
}
