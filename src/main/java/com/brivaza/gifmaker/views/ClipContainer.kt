/*
 * Shows a video as a row of thumbnails and lets the user pick a time window over it. The picked
 * window is at least one second and at most Config.maxSelection. ImageViews in a horizontal
 * LinearLayout fill the frame, and dispatchDraw paints the dimming mask, edge handles, window
 * border and playback line on top of them. timeToX and xToTime map time to pixels with handleWidth
 * reserved at both ends. Touches pick a drag mode on down, and moves change startTime/endTime and
 * report through Callback. Nothing is drawn or handled until updateInfo supplies a positive
 * duration.
 */
package com.brivaza.gifmaker.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.gifmaker.bean.ThumbnailHolder
import com.brivaza.gifmaker.utils.Config
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import util.ScreenUtils

/**
 * 获取横向滚动的坐标。
 * 返回：第一个可见项的位置、该项已滚出左边的距离、按该项宽度估算的总滚动距离
 */
fun RecyclerView.getScollXDistance(): Triple<Int, Int, Int> {
    // The cast throws ClassCastException if the RecyclerView uses any other layout manager.
    val manager = layoutManager as LinearLayoutManager
    val adapterPosition = manager.findFirstVisibleItemPosition()
    val childAt = manager.findViewByPosition(adapterPosition)
    // An empty list gives NO_POSITION (-1), which finds no view, so both distances come back as 0.
    childAt ?: return Triple(adapterPosition, 0, 0)
    val childWidth = childAt.width

    // For example, item 3 with width 100 and left -40 gives (3, 40, 340); the total assumes every
    // item before it has the same width.
    return Triple(
        adapterPosition,
        -childAt.left,
        childWidth * adapterPosition - childAt.left
    )
}

/**
 * 视频选区控件: a strip of video thumbnails with a selection window over it. The strip spans the
 * whole video; the window is dragged by its edges (or moved by its middle) and never exceeds
 * Config.maxSelection. A line marks the playback position.
 */
class ClipContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Drags call onPreviewChange(…, false) once before their first onSelectionChange.
     */
    interface Callback {
        /**
         * A tap inside the window: seek to oldTime and keep previewing (isPreviewing true), or a
         * drag has started (false).
         */
        fun onPreviewChange(oldTime: Long, isPreviewing: Boolean)

        /**
         * The window moved: leftPos is its left edge in pixels, times are in ms. isActionUp is
         * true once the finger is lifted.
         */
        fun onSelectionChange(leftPos: Int, startTime: Long, endTime: Long, isActionUp: Boolean)
    }

    private val strip = LinearLayout(context)
    private val thumbnails = ArrayList<ThumbnailHolder>()
    private var callback: Callback? = null

    /** length of the video in ms */
    private var duration = 0L
    private var startTime = 0L
    private var endTime = 0L
    /**
     * -1 is never inside startTime..endTime, so no line is drawn until setProgress is called.
     */
    private var progress = -1L

    /**
     * Pixel width of each handle; timeToX maps 0 to handleWidth and duration to width -
     * handleWidth.
     */
    private val handleWidth = ScreenUtils.dpToPx(12)
    private val windowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dpToPx(2).toFloat()
        color = Color.parseColor("#FFD000")
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFD000") }
    private val maskPaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val linePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = ScreenUtils.dpToPx(2).toFloat()
    }

    /**
     * The gesture state is captured on ACTION_DOWN, and each move is measured from these values
     * rather than from the previous move, so clamping doesn't build up error.
     */
    private var dragMode = DRAG_NONE
    private var downX = 0f
    private var downStart = 0L
    private var downEnd = 0L
    private var moved = false

    init {
        strip.orientation = LinearLayout.HORIZONTAL
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Returns the live backing list, so callers see what the next initRecyclerList puts there.
     */
    fun getList(): List<ThumbnailHolder> = thumbnails

    /**
     * Shows one cell per thumbnail, each the frame at its extract position.
     */
    fun initRecyclerList(list: List<ThumbnailHolder>) {
        thumbnails.clear()
        thumbnails.addAll(list)
        // Old cells are dropped; each new cell has width 0 and weight 1, so all cells share the
        // strip width equally.
        strip.removeAllViews()
        for (holder in list) {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            strip.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            // TARGET_FRAME is in microseconds, so extractPosition is scaled from milliseconds by
            // 1000.
            Glide.with(context)
                .asBitmap()
                .load(holder.path)
                .apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, holder.extractPosition * 1000L))
                .into(image)
        }
    }

    /**
     * Sets the video length (ms) once the strip is laid out; the window starts at 0 and spans at
     * most the maximum selection.
     */
    fun updateInfo(duration: Long, count: Int) {
        this.duration = duration
        startTime = 0L
        // A video shorter than Config.maxSelection starts fully selected.
        endTime = minOf(duration, Config.maxSelection)
        invalidate()
    }

    /**
     * Moves the position line to position (ms).
     */
    fun setProgress(position: Long, now: Long) {
        progress = position
        invalidate()
    }

    private fun timeToX(time: Long): Float {
        // This guard avoids dividing by zero before updateInfo has run.
        if (duration <= 0) return 0f
        // Example: width 1000, handleWidth 36, duration 10000, time 2500 gives 36 + 928 × 0.25 =
        // 268.
        return handleWidth + (width - 2 * handleWidth) * (time.toFloat() / duration)
    }

    private fun xToTime(x: Float): Long {
        // The floor of 1 avoids dividing by zero when the view is narrower than two handles.
        val usable = (width - 2 * handleWidth).coerceAtLeast(1)
        // Reverses timeToX: x 268 gives 232 / 928 × 10000 = 2500; touches over the handles clamp
        // to 0 or duration.
        val t = ((x - handleWidth) / usable * duration).toLong()
        return t.coerceIn(0L, duration)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (duration <= 0) return
        val left = timeToX(startTime)
        val right = timeToX(endTime)
        val h = height.toFloat()
        // The mask covers only what lies outside both handles; at startTime 0 the left rectangle
        // is empty.
        canvas.drawRect(0f, 0f, left - handleWidth, h, maskPaint)
        canvas.drawRect(right + handleWidth, 0f, width.toFloat(), h, maskPaint)
        canvas.drawRect(left - handleWidth, 0f, left, h, handlePaint)
        canvas.drawRect(right, 0f, right + handleWidth, h, handlePaint)
        canvas.drawRect(left, 0f, right, h, windowPaint)
        // The line is hidden whenever playback lies outside the window.
        if (progress in startTime..endTime) {
            val x = timeToX(progress)
            canvas.drawLine(x, 0f, x, h, linePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (duration <= 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val left = timeToX(startTime)
                val right = timeToX(endTime)
                dragMode = when {
                    // Hit zones reach 2 × handleWidth outside each edge, wider than the drawn
                    // handle; the left edge is tested first, so it wins where zones touch.
                    event.x in (left - 2 * handleWidth)..left -> DRAG_LEFT
                    event.x in right..(right + 2 * handleWidth) -> DRAG_RIGHT
                    event.x in left..right -> DRAG_WINDOW
                    else -> DRAG_NONE
                }
                downX = event.x
                downStart = startTime
                downEnd = endTime
                moved = false
                // Returning false on down leaves the gesture unclaimed, so Android sends no later
                // events of it here.
                return dragMode != DRAG_NONE
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragMode == DRAG_NONE) return false
                // Slop is half a handle: with handleWidth 36, moves under 18 px are ignored and
                // the gesture can still end as a tap.
                if (!moved && Math.abs(event.x - downX) < handleWidth / 2) return true
                if (!moved) {
                    moved = true
                    callback?.onPreviewChange(startTime, false)
                }
                drag(event.x)
                notifySelection(false)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragMode == DRAG_NONE) return false
                // CANCEL is treated like UP; an unmoved tap inside the window seeks to the tapped
                // time, while a tap on a handle is consumed silently.
                if (moved) {
                    notifySelection(true)
                } else if (dragMode == DRAG_WINDOW) {
                    callback?.onPreviewChange(xToTime(event.x), true)
                }
                dragMode = DRAG_NONE
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun drag(x: Float) {
        // For videos shorter than MIN_SELECTION, min equals duration, so the window cannot shrink.
        val max = minOf(duration, Config.maxSelection)
        val min = minOf(duration, MIN_SELECTION)
        // Both points go through xToTime, so dragging past the strip ends stops changing delta.
        val delta = xToTime(x) - xToTime(downX)
        when (dragMode) {
            DRAG_LEFT -> {
                // Start stays at least 0, keeps the window no longer than max, and leaves at least
                // min: with downEnd 6000, s is at most 5000.
                val s = (downStart + delta).coerceIn(maxOf(0L, downEnd - max), downEnd - min)
                startTime = s
            }
            DRAG_RIGHT -> {
                // End stays at least min after the start and no further than max past it or the
                // video's end.
                val e = (downEnd + delta).coerceIn(downStart + min, minOf(duration, downStart + max))
                endTime = e
            }
            DRAG_WINDOW -> {
                val span = downEnd - downStart
                // The span is kept while the window slides: duration 10000 and span 3000 allow
                // starts from 0 to 7000.
                val s = (downStart + delta).coerceIn(0L, duration - span)
                startTime = s
                endTime = s + span
            }
        }
        invalidate()
    }

    private fun notifySelection(isActionUp: Boolean) {
        // leftPos is the window's inner left edge, not the outer edge of its handle.
        callback?.onSelectionChange(timeToX(startTime).toInt(), startTime, endTime, isActionUp)
    }

    companion object {
        /**
         * Drag modes, set on ACTION_DOWN and reset to DRAG_NONE when the finger lifts.
         */
        private const val DRAG_NONE = 0
        private const val DRAG_LEFT = 1
        private const val DRAG_RIGHT = 2
        private const val DRAG_WINDOW = 3

        /** shortest window, ms */
        private const val MIN_SELECTION = 1000L
    }
}
