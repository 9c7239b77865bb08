/*
 * Builds styled, clickable text piece by piece. Each append adds its text and covers exactly that
 * range with its own ClickableSpan, which applies the optional colour and size and removes the
 * underline. append returns the wrapper, so calls can be chained. bindTextView should come after
 * the appends: it sets LinkMovementMethod, without which the spans receive no clicks.
 */
package com.brivaza.gifmaker.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class TextAppendWrapper {
    /**
     * totalCount and currentIndex both grow by each piece's length, so each span runs from the
     * piece's start to its end. For example, appending "ab" then "cde" gives spans 0..2 and 2..5.
     */
    private var totalCount = 0
    private var currentIndex = 0
    private val spannableStringBuilder: SpannableStringBuilder by lazy {
        SpannableStringBuilder()
    }

    class TextOption(
        textsize: Int? = null,
        var textColor: Int? = null
    ) {
        var textSize: Int? = textsize
    }

    fun append(
        content: String,
        textOption: TextOption? = null,
        block: (() -> Unit)? = null
    ): TextAppendWrapper {
        totalCount += content.length
        spannableStringBuilder.append(content)
        // The span is attached even when block is null, so every piece gets the styling and a
        // no-op click.
        val customClickableSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                block?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                textOption?.textColor?.let {
                    ds.color = it
                }
                textOption?.textSize?.let {
                    // TextPaint.textSize is in pixels, so the Int is used as pixels, not sp.
                    ds.textSize = it.toFloat()
                }
                // 去掉文字的底部下滑线
                ds.isUnderlineText = false
            }
        }
        spannableStringBuilder.setSpan(
            customClickableSpan,
            currentIndex,
            totalCount,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        currentIndex += content.length
        return this
    }

    fun bindTextView(textView: TextView) {
        textView.text = spannableStringBuilder
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight that LinkMovementMethod would draw on a tapped span.
        textView.highlightColor = Color.TRANSPARENT
    }
}
