package com.brivaza.base.ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given colour between neighbouring items. space is the gap kept between the
 * items, lineWidth the thickness of the line drawn in the middle of that gap. orientation is
 * LinearLayout.VERTICAL for a vertical list (horizontal lines) or LinearLayout.HORIZONTAL.
 */
class ColorDividerItemDecoration(
    private val orientation: Int,
    @ColorInt color: Int,
    private val space: Int,
    lineWidth: Float
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (orientation == LinearLayout.VERTICAL) {
            outRect.top = space
        } else {
            outRect.left = space
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            if (orientation == LinearLayout.VERTICAL) {
                val y = child.top - space / 2f
                c.drawLine(
                    parent.paddingLeft.toFloat(), y,
                    (parent.width - parent.paddingRight).toFloat(), y, paint
                )
            } else {
                val x = child.left - space / 2f
                c.drawLine(
                    x, parent.paddingTop.toFloat(),
                    x, (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
