/*
 * Draws a horizontal progress bar split into a row of equal cells separated by gaps, rounding the
 * outer ends of the first and last cells. Attributes set max, progress, cell count, both colors
 * and a radius at construction, and setProgress and setLattice trigger a redraw. onDraw derives
 * cell width from the measured width and the fixed gap ratio, then colors each cell by comparing
 * its index with progress scaled to the cell count. onMeasure supplies a default size from dp
 * constants when the parent leaves it open.
 */
package com.brivaza.base.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brivaza.base.R
import com.brivaza.base.utils.dp

class LatticeProgress : View {
    var max = 100
    private var lattice = 10
    private var mProgress = 0
    var progressColor = Color.WHITE
    var secondaryColor = Color.WHITE
    private lateinit var mPaint: Paint
    private lateinit var leftInnerRadius: FloatArray
    private lateinit var rightInnerRadius: FloatArray
    private val latticeRectF = RectF()
    private val path = Path()

    constructor(context: Context, attr: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attr,
        defStyle,
        defStyleRes
    ) {
        mPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        initData(context, attr)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : this(context, attr, defStyle, 0)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context) : this(context, null)

    fun setLattice(lattice: Int) {
        this.lattice = lattice
        postInvalidate()
    }

    fun setProgress(mProgress: Int) {
        this.mProgress = mProgress
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Cell width solves inner width = lattice cells + (lattice - 1) gaps of SPACE_RATE cell
        // widths; with 236 px inner width and 10 cells, 236 / 11.8 gives 20 px cells and 4 px
        // gaps.
        val latticeW = (measuredWidth - paddingLeft - paddingRight) /
                (lattice * 1F + (SPACE_RATE * (lattice - 1)))
        val latticeH = measuredHeight - paddingTop - paddingBottom
        // The radius is half the inner height, so the end cells get round caps; this replaces the
        // radius read from the attributes.
        resetRadius(latticeH * 1F / 2)
        // Progress measured in cells: 53 of max 100 over 10 cells is 5.3.
        val progress = mProgress * 1F / max * lattice

        val top = paddingTop * 1F
        val bottom = paddingTop + latticeH * 1F
        for (i in 0 until lattice) {
            // Cells whose index is below the whole part of progress get secondaryColor and the
            // rest get progressColor; with 5.3, cells 0 to 4 take secondaryColor.
            if (progress < i + 1) mPaint.color = progressColor else mPaint.color = secondaryColor

            val left = (1 + SPACE_RATE) * (i * latticeW) + paddingLeft
            latticeRectF.set(left, top, left + latticeW, bottom)
            drawRect(canvas, latticeRectF, i)
            // Only the partly covered cell gets a second pass: for 5.3, cell 5 is overdrawn from
            // its left edge for 0.3 of its width in secondaryColor.
            if (progress > i) if (progress.toInt() == i) {
                latticeRectF.set(left, top, left + latticeW * (progress - i), bottom)
                mPaint.color = secondaryColor
                drawRect(canvas, latticeRectF, i)
            }
        }
    }

    private fun drawRect(canvas: Canvas, f: RectF, i: Int) {
        path.reset()
        // The first cell is rounded on its left and the last on its right, while middle cells stay
        // square; with a single cell, only its left side is rounded.
        if (i == 0) {
            path.addRoundRect(f, leftInnerRadius, Path.Direction.CW)
        } else if (i == lattice - 1) {
            path.addRoundRect(f, rightInnerRadius, Path.Direction.CW)
        } else
            path.addRect(f, Path.Direction.CW)
        canvas.drawPath(path, mPaint)
    }

    private fun initData(context: Context, attr: AttributeSet?) {
        context.obtainStyledAttributes(
            attr,
            R.styleable.LatticeProgress
        ).run {
            // attribute indices within the styleable
            max = getInteger(1, 100)
            mProgress = getInteger(2, 53)
            lattice = getInteger(0, 10)
            progressColor = getColor(3, Color.YELLOW)
            secondaryColor = getColor(5, Color.GREEN)
            resetRadius(getDimension(4, 20F))
            recycle()
        }
    }

    private fun resetRadius(r: Float) {
        // Radii are x,y pairs in Path order top-left, top-right, bottom-right, bottom-left, so
        // indices 0, 1, 6 and 7 round the left corners and 2 to 5 round the right ones.
        leftInnerRadius = FloatArray(8).apply {
            fill(0F)
            this[0] = r
            this[1] = r
            this[6] = r
            this[7] = r
        }
        rightInnerRadius = FloatArray(8).apply {
            fill(0F)
            this[2] = r
            this[3] = r
            this[4] = r
            this[5] = r
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Only an UNSPECIFIED width is computed: 10 cells give 10 cell widths plus 9 gaps of 0.2
        // cell widths, with the gap part truncated to Int. Any height mode other than EXACTLY,
        // AT_MOST included, uses LATTICE_HEIGHT plus padding.
        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY)
            widthSize =
                ((lattice - 1) * LATTICE_WIDTH * SPACE_RATE).toInt() + (LATTICE_WIDTH * lattice + (paddingLeft + paddingRight))
        if (heightMode != MeasureSpec.EXACTLY)
            heightSize = LATTICE_HEIGHT + paddingTop + paddingBottom
        setMeasuredDimension(widthSize, heightSize)
    }

    companion object {
        private val LATTICE_WIDTH = 15.dp
        /**
         * Integer division gives a third of the default cell width, rounded down.
         */
        private val LATTICE_HEIGHT = LATTICE_WIDTH / 3

        private const val SPACE_RATE = 0.2F
    }
}
