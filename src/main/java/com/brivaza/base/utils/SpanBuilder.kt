/*
 * Collects text pieces, each with optional character spans, and joins them into one styled
 * CharSequence. Every append overload wraps its text and spans into a SpanHolder at the end of an
 * ordered list and returns the builder, so calls chain. build comes last: it concatenates all
 * pieces and places each piece's spans at offsets shifted by the length of the text before it.
 */
package com.brivaza.base.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import com.brivaza.gifmaker.utils.SpanHolder

class SpanBuilder {
    /**
     * Pieces in append order; build relies on this order to compute each piece's offset in the
     * merged text.
     */
    private val list = mutableListOf<SpanHolder>()

    /**
     * start and length are relative to this piece's own text, not to the merged string; the
     * defaults cover the whole piece.
     */
    fun append(
        text: String,
        spans: List<CharacterStyle>? = null,
        start: Int = 0,
        length: Int = text.length,
    ): SpanBuilder {
        list.add(SpanHolder(text, spans, start, length))
        return this
    }

    fun append(
        text: String,
        color: Int,
        size: Int,
        style: Int? = null,
    ): SpanBuilder {
        val textAppearanceSpan = TextAppearanceSpan(
            null,
            style ?: 0,
            size,
            ColorStateList.valueOf(color),
            null
        )
        return append(text, spans = listOf(textAppearanceSpan))
    }

    fun append(holder: SpanHolder): SpanBuilder {
        list.add(holder)
        return this
    }

    fun appendWithColor(
        text: String,
        color: Int
    ): SpanBuilder {
        return append(
            text,
            spans = listOf(
                TextAppearanceSpan(
                    null,
                    0,
                    -1,
                    ColorStateList.valueOf(color),
                    null
                )
            )
        )
    }

    /**
     * A click span and a TextAppearanceSpan cover the same range. onClick runs cb first, then sets
     * the TextView's highlight color, which is transparent by default. linkColor defaults to
     * textColor, and size -1 leaves the text size unchanged.
     */
    fun appendClick(
        text: String,
        size: Int = -1,
        textColor: Int? = null,
        linkColor: Int? = textColor,
        highlightColor: Int = Color.TRANSPARENT,
        style: Int = Typeface.NORMAL,
        cb: () -> Unit
    ): SpanBuilder {
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                cb()
                if (widget is TextView) {
                    widget.highlightColor = highlightColor
                }
            }
        }
        val sizeSpan =
            TextAppearanceSpan(null, style, size, textColor?.run { ColorStateList.valueOf(this) }, linkColor?.run { ColorStateList.valueOf(this) })
        return append(
            text,
            spans = listOf(
                clickSpan,
                sizeSpan
            )
        )
    }

    fun appendWithSize(text: String, size: Int): SpanBuilder {
        return append(
            text, spans = listOf(
                TextAppearanceSpan(
                    null,
                    0,
                    size,
                    null,
                    null
                )
            )
        )
    }
    fun appendText(
        text: String,
    ): SpanBuilder {
        return append(text, null)
    }

    /**
     * Example: appending "ab" then "cde" gives "abcde"; the second piece starts at ofs 2, so its
     * full-length spans cover 2 to 5.
     */
    fun build(): CharSequence {
        val mergeText = list.joinToString("") { it.text }
        return SpannableString(mergeText).apply {
            var ofs = 0
            list.forEach {
                val start = ofs + it.start
                val end = start + it.length
                it.span?.forEach {
                    // INCLUSIVE_EXCLUSIVE means text inserted at the start of a range joins the
                    // span, while text inserted at its end does not.
                    setSpan(it, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                ofs += it.text.length
            }
        }
    }
}
