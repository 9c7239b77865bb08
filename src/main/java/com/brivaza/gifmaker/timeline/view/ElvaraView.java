/*
 * Turns each sticker's start and end times into a bar rect through the bound TimeScale. The row is
 * not stored: rowOf reads it back from the top of baseRect, so moving a bar between rows means
 * calling place with a new row. place and applyScale copy the zoom in scale into the beans, whose
 * scaledRect is what is drawn and hit-tested. Touches go through the pinch detector, then through
 * a state machine in touchMode, touchedItem and moved. That machine edits scaledRect and, on
 * release, reports bounds, selects a bar or chooses a row. Each change goes to whichever listener
 * is set.
 */
package com.brivaza.gifmaker.timeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import com.brivaza.gifmaker.timeline.bean.ElvaraBean;

import java.util.ArrayList;
import java.util.List;

import app.listener.ElvaraListener;
import app.media.Prefs;
import app.timeline.TimeScale;
import app.util2.FileUtils2;
import listener.TimelineListener;
import sticker2.Sticker;
import util.ScreenUtils;

/**
 * The sticker timeline: one coloured bar (an ElvaraBean) per sticker, laid out in rows. A bar spans
 * the sticker's start and end time; bars in one row never overlap in time. The selected bar can be
 * dragged or resized by its edges, a pinch zooms the timeline, and a tapped row can be moved,
 * deleted or chosen through the row menu.
 * <p>
 * x = horizontalPadding / 2 is time 0 at zoom 1; every bean keeps that unzoomed place in baseRect
 * and its drawn place in scaledRect.
 */
public class ElvaraView extends View {

    /** Width of one thumbnail cell of the timeline, in px. */
    public static final int IMAGE_WIDTH = ScreenUtils.dpToPx(43);

    /**
     * Row n spans rowTop(n) to rowTop(n) + ROW_HEIGHT, with ROW_GAP between rows and TOP_BORDER
     * above row 0.
     */
    public static final int ROW_HEIGHT = ScreenUtils.dpToPx(26);
    public static final int ROW_GAP = ScreenUtils.dpToPx(6);
    public static final int TOP_BORDER = ScreenUtils.dpToPx(6);
    /**
     * HANDLE_WIDTH is the touch zone around each bar edge, twice the width of the white handles
     * drawn on a selected bar, and the shortest width a resize leaves.
     */
    public static final int HANDLE_WIDTH = ScreenUtils.dpToPx(12);
    /**
     * rowCount never returns less than this, so an empty view still measures three rows high.
     */
    public static final int MIN_ROWS = 3;

    /**
     * onScale clamps each new zoom into this range.
     */
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 5f;

    /** Default span of a new sticker, in ms, when the setting holds none. */
    public static final long DEFAULT_DURATION = 500L;

    /**
     * Marker for listeners of bar changes; it is told nothing yet.
     */
    public interface Listener {
    }

    /**
     * Order matters: later beans are drawn on top and hit first by itemAt, and a bean's list index
     * is what notifyBoundsChanged reports.
     */
    public final List<ElvaraBean> items = new ArrayList<>();
    /**
     * The selected bean, or null; selectItem sets it together with every bean's selected flag.
     */
    public ElvaraBean currentItem;
    /**
     * The row chosen for the row menu, or -1 for none; onDraw highlights it.
     */
    public int chosenRow = -1;

    public TimeScale timeScale;
    /**
     * The current zoom; place and applyScale copy it into the beans.
     */
    public float scale = 1f;

    public ElvaraListener elvaraListener;
    public TimelineListener timelineListener;
    public Listener changeListener;

    public Paint barPaint;
    public Paint borderPaint;
    public Paint rowPaint;
    public ScaleGestureDetector scaleDetector;

    // touch state
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_BAR = 1;
    public static final int TOUCH_LEFT = 2;
    public static final int TOUCH_RIGHT = 3;
    public static final int TOUCH_BLANK = 4;
    public static final int TOUCH_SCALE = 5;
    /**
     * Set on ACTION_DOWN or by the scale detector, and reset to TOUCH_NONE on up or cancel.
     */
    public int touchMode = TOUCH_NONE;
    public ElvaraBean touchedItem;
    public float downX;
    public float downY;
    public float lastX;
    /**
     * Stays false until the finger leaves the touch-slop square around the down point; up then
     * treats the gesture as a tap.
     */
    public boolean moved;
    public int touchSlop;

    public ElvaraView(Context context) {
        this(context, null);
    }

    public ElvaraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(2));
        borderPaint.setColor(Color.WHITE);
        rowPaint = new Paint();
        rowPaint.setColor(0x22FFFFFF);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        // The detector sees every event first; once a pinch begins, touchMode becomes TOUCH_SCALE
        // and the move and up branches leave the bars alone.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                touchMode = TOUCH_SCALE;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 4 and factor 1.5 give 6, which is clamped to 5. applyScale runs
                // only if the clamped value differs, so pinching past a limit does nothing.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                if (newScale != scale) {
                    applyScale(newScale);
                }
                return true;
            }
        });
    }

    // ------------------------------------------------------------------ setup

    public void bindCalculate(TimeScale timeScale) {
        this.timeScale = timeScale;
    }

    /**
     * Both listener kinds can be set at once; every notify method calls whichever ones are
     * non-null.
     */
    public void setOnElvaraListener(ElvaraListener listener) {
        this.elvaraListener = listener;
    }

    public void setOnElvaraListener(TimelineListener listener) {
        this.timelineListener = listener;
    }

    public void setOnElvaraChangeListener(Listener listener) {
        this.changeListener = listener;
    }

    public float getScale() {
        return scale;
    }

    @Nullable
    public ElvaraBean getCurrentItem() {
        return currentItem;
    }

    /**
     * Drops the listeners, bars and selection; no redraw or relayout is requested.
     */
    public void onDestroy() {
        elvaraListener = null;
        timelineListener = null;
        changeListener = null;
        items.clear();
        currentItem = null;
    }

    // ------------------------------------------------------------------ geometry

    /** x of time 0 at zoom 1. */
    public float origin() {
        return FileUtils2.horizontalPadding / 2f;
    }

    public static float rowTop(int row) {
        // Example, in dp: row 2 starts at 6 + 2 × (26 + 6) = 70.
        return TOP_BORDER + row * (ROW_HEIGHT + ROW_GAP);
    }

    public static int rowAt(float y) {
        // Inverse of rowTop. The floor counts the gap below a row as part of that row, and any y
        // above TOP_BORDER gives -1.
        return (int) Math.floor((y - TOP_BORDER) / (ROW_HEIGHT + ROW_GAP));
    }

    public int rowOf(ElvaraBean bean) {
        // Reading one pixel inside the bar keeps a top at rowTop(n), or a hair above it, in row n;
        // a bean with no rect yet counts as row 0.
        return bean.baseRect == null ? 0 : rowAt(bean.baseRect.top + 1);
    }

    public int rowCount() {
        int max = -1;
        for (ElvaraBean bean : items) {
            max = Math.max(max, rowOf(bean));
        }
        // One spare row is kept below the lowest used row, with a floor of MIN_ROWS. Example: bars
        // up to row 3 give 5 rows, and an empty view gives 3.
        return Math.max(MIN_ROWS, max + 2);
    }

    /** Unzoomed x of a time. */
    public float baseXOf(long time) {
        // With no TimeScale bound, every time maps to the origin.
        if (timeScale == null) return origin();
        // The offset past half the padding is divided by scale to give the zoom-1 x. Example:
        // padding 100, scale 2 and positionOf 450 give 50 + (450 - 50) / 2 = 250.
        float scaled = timeScale.positionOf(time) - FileUtils2.horizontalPadding / 2f;
        return origin() + scaled / scale;
    }

    /** Time under a drawn x. */
    public int timeAt(float x) {
        if (timeScale == null) return 0;
        // Unlike baseXOf, x is not divided by scale; only half the padding is removed before
        // asking the TimeScale.
        return timeScale.ceilTimeAt(x - FileUtils2.horizontalPadding / 2f);
    }

    public RectF baseRectFor(Sticker sticker, int row) {
        float top = rowTop(row);
        // Left and right come from the sticker's start and end times; the height is one row.
        return new RectF(baseXOf(sticker.getStartTime()), top, baseXOf(sticker.getEndTime()), top + ROW_HEIGHT);
    }

    /**
     * The first row from the top where the sticker overlaps no other sticker in time.
     */
    public int freeRowFor(Sticker sticker) {
        // Scans rows from 0 upward. The loop ends because a row past every used row holds no bars.
        // The sticker's own bar is skipped, so placing it again can keep its current row.
        for (int row = 0; ; row++) {
            boolean free = true;
            for (ElvaraBean bean : items) {
                if (bean.data != sticker && rowOf(bean) == row && bean.data.overlapsWith(sticker)) {
                    free = false;
                    break;
                }
            }
            if (free) return row;
        }
    }

    public void place(ElvaraBean bean, int row) {
        // The zoom is set on the bean before its zoom-1 rect for the row.
        bean.scale = scale;
        bean.setRect(baseRectFor(bean.data, row));
    }

    // ------------------------------------------------------------------ data

    /**
     * Adds the bar of a new sticker and selects it. A sticker without a time span gets one from
     * the current time: the default sticker duration, or the whole timeline when stickers are set
     * to show in full.
     */
    public void addData(ElvaraBean bean) {
        Sticker sticker = bean.data;
        // Only a sticker whose end is not after its start gets new times, and only when a
        // TimeScale is bound.
        if (sticker.getEndTime() <= sticker.getStartTime() && timeScale != null) {
            int duration = timeScale.getDuration();
            long start;
            long end;
            if (Prefs.getBoolean2("sticker_full_show", false)) {
                // Full show: the span starts at the time under x 0 and lasts the whole timeline.
                start = timeScale.ceilTimeAt(0);
                end = start + duration;
            } else {
                start = currentTime();
                end = start + Prefs.getLong2("sticker_default_duration", DEFAULT_DURATION);
                long first = timeScale.ceilTimeAt(0);
                long last = first + duration;
                // Example: with the timeline at 0..3000 ms and a 500 ms default, a current time of
                // 3000 gives an end of 3500, cut to 3000. The start is then not before the end, so
                // the next line moves it to 2500.
                if (end > last) end = last;
                // at the timeline's end the span starts earlier, so that the sticker shows
                if (start >= end) start = Math.max(first, end - Prefs.getLong2("sticker_default_duration", DEFAULT_DURATION));
            }
            sticker.setStartTime(start);
            sticker.setEndTime(end);
        }
        // Times are set before placing, so freeRowFor checks overlap against the final span.
        place(bean, freeRowFor(sticker));
        items.add(bean);
        // The new bar becomes the only selected one; listeners are not told.
        selectItem(bean);
        // A new row can raise rowCount and with it the measured height, hence the relayout.
        requestLayout();
        invalidate();
    }

    /**
     * Adds the bar of a sticker restored from a draft, keeping its times; nothing is selected.
     */
    public void restore(ElvaraBean bean) {
        // Each bar takes the first free row at the moment it is restored, so the order of restore
        // calls decides the rows.
        place(bean, freeRowFor(bean.data));
        items.add(bean);
        requestLayout();
        invalidate();
    }

    /**
     * The time under the navigation line, i.e. at the scroll position of the enclosing scroll view.
     */
    public long currentTime() {
        ViewParent parent = getParent();
        // Walks up the view tree to the nearest HorizontalScrollView; with none, the scroll
        // position counts as 0.
        while (parent != null && !(parent instanceof HorizontalScrollView)) {
            parent = parent.getParent();
        }
        int scrollX = parent == null ? 0 : ((HorizontalScrollView) parent).getScrollX();
        return timeScale == null ? 0 : timeScale.ceilTimeAt(scrollX);
    }

    /**
     * Lays every bar out again from its sticker's times, e.g. after frame durations changed. Times
     * past the end of the timeline are pulled back into it.
     */
    public void validElvara() {
        if (timeScale != null) {
            long first = timeScale.ceilTimeAt(0);
            long last = first + timeScale.getDuration();
            for (ElvaraBean bean : items) {
                Sticker sticker = bean.data;
                // Example with last 3000: a sticker at 2500..3600 ends at 3000. A sticker at
                // 3200..3600 also ends at 3000, and then its start, now after its end, resets to
                // first.
                if (sticker.getEndTime() > last) sticker.setEndTime(last);
                if (sticker.getStartTime() > sticker.getEndTime()) sticker.setStartTime(first);
            }
        }
        for (ElvaraBean bean : items) {
            // Each bar keeps its row and gets new x values from its times.
            place(bean, rowOf(bean));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Gives the selected bar a new time span.
     */
    public void adjustElvaraForTime(long startTime, long endTime, long duration) {
        if (currentItem == null) return;
        // Both ends are clamped to 0..duration, with end kept at or after start. Example: 1200 and
        // 900 with duration 1000 give 1000..1000.
        long start = Math.max(0, Math.min(startTime, duration));
        long end = Math.max(start, Math.min(endTime, duration));
        currentItem.data.setStartTime(start);
        currentItem.data.setEndTime(end);
        // The bar keeps its row, so the row count and height stay the same and no relayout is
        // requested.
        place(currentItem, rowOf(currentItem));
        invalidate();
    }

    /**
     * Removes the selected bar.
     */
    public void delete() {
        if (currentItem == null) return;
        // Only the bar goes; the sticker is untouched and listeners are not told.
        items.remove(currentItem);
        currentItem = null;
        requestLayout();
        invalidate();
    }

    /**
     * Removes the bar of a sticker that is being deleted.
     */
    public void deleteElvara(Sticker sticker) {
        ElvaraBean bean = findItem(sticker);
        if (bean == null) return;
        items.remove(bean);
        if (bean == currentItem) currentItem = null;
        requestLayout();
        invalidate();
    }

    @Nullable
    public ElvaraBean findItem(Sticker sticker) {
        for (ElvaraBean bean : items) {
            // Compares by identity and returns the first bar of that sticker.
            if (bean.data == sticker) return bean;
        }
        return null;
    }

    public void selectElvara(Sticker sticker) {
        ElvaraBean bean = findItem(sticker);
        if (bean != null) {
            selectItem(bean);
            invalidate();
        }
    }

    public void selectItem(ElvaraBean bean) {
        for (ElvaraBean item : items) {
            // Every other bean's flag is cleared; callers redraw themselves.
            item.selected = item == bean;
        }
        currentItem = bean;
    }

    public void clearSelectedStatus() {
        for (ElvaraBean item : items) {
            item.selected = false;
        }
        currentItem = null;
        invalidate();
    }

    // ------------------------------------------------------------------ rows

    /**
     * Chooses a row for the row menu; the selected bar's row when track is negative.
     */
    public void selectRow(int track) {
        // A negative track with nothing selected stays negative, which clears the chosen row.
        if (track < 0 && currentItem != null) {
            track = rowOf(currentItem);
        }
        chosenRow = track;
        invalidate();
    }

    public void unchooseRow() {
        chosenRow = -1;
        invalidate();
    }

    /**
     * Removes every bar of the chosen row; the rows below move up.
     */
    public void deleteChooseRow() {
        if (chosenRow < 0) return;
        // Survivors are gathered in a new list, so items is not changed while it is iterated.
        List<ElvaraBean> remaining = new ArrayList<>();
        for (ElvaraBean bean : items) {
            int row = rowOf(bean);
            if (row == chosenRow) {
                if (bean == currentItem) currentItem = null;
                continue;
            }
            // Bars below the deleted row move up one and bars above keep their place. Example:
            // deleting row 1 moves row 2 into row 1 and row 3 into row 2.
            if (row > chosenRow) place(bean, row - 1);
            remaining.add(bean);
        }
        items.clear();
        items.addAll(remaining);
        // Listeners get the new sticker order; the removed stickers are not reported one by one.
        notifyBankChanged();
        requestLayout();
        invalidate();
    }

    public void moveRowUp() {
        // Row 0 cannot move up, and a negative chosenRow also stops here.
        if (chosenRow <= 0) return;
        swapRows(chosenRow, chosenRow - 1);
        chosenRow--;
    }

    public void moveRowDown() {
        if (chosenRow < 0) return;
        // The last row counted by rowCount is always empty, so the lowest used row can still move
        // down one.
        int last = rowCount() - 1;
        if (chosenRow >= last) return;
        swapRows(chosenRow, chosenRow + 1);
        chosenRow++;
    }

    public void swapRows(int a, int b) {
        // Each bean is visited once, so a bar just moved from a into b is not swapped back in the
        // same pass.
        for (ElvaraBean bean : items) {
            int row = rowOf(bean);
            if (row == a) {
                place(bean, b);
                notifyItemMoved(bean, a, b);
            } else if (row == b) {
                place(bean, a);
                notifyItemMoved(bean, b, a);
            }
        }
        notifyBankChanged();
        invalidate();
    }

    /**
     * The stickers in drawing order: the bottom row first, so the top row is drawn over the rest.
     */
    public List<Sticker> stickersInRowOrder() {
        List<Sticker> stickers = new ArrayList<>();
        // Only rows set the order; within a row, stickers follow the order of items.
        for (int row = rowCount() - 1; row >= 0; row--) {
            for (ElvaraBean bean : items) {
                if (rowOf(bean) == row) stickers.add(bean.data);
            }
        }
        return stickers;
    }

    // ------------------------------------------------------------------ zoom

    public void applyScale(float newScale) {
        scale = newScale;
        for (ElvaraBean bean : items) {
            // The zoom is stored on the view and every bean, then listeners are told, then each
            // bean's updateScaledRect runs.
            bean.scale = newScale;
        }
        if (elvaraListener != null) elvaraListener.onScale(newScale);
        if (timelineListener != null) timelineListener.onScale(newScale);
        for (ElvaraBean bean : items) {
            bean.updateScaledRect();
        }
        // onMeasure reads only the specs and rowCount, not scale.
        requestLayout();
        invalidate();
    }

    // ------------------------------------------------------------------ listeners

    public void notifyEditStart() {
        if (elvaraListener != null) elvaraListener.onDragStarted();
        if (timelineListener != null) timelineListener.onEditStart();
    }

    public void notifyEditEnd() {
        if (elvaraListener != null) elvaraListener.onDragEnded();
        if (timelineListener != null) timelineListener.onEditEnd();
    }

    public void notifySelected(ElvaraBean bean) {
        if (elvaraListener != null) elvaraListener.onElvaraRemoved(bean, false);
        if (timelineListener != null) timelineListener.onItemSelected(bean, false);
    }

    public void notifyDragging(ElvaraBean bean, float x) {
        RectF r = bean.scaledRect;
        if (elvaraListener != null) elvaraListener.onElvaraMoved(bean, r.left, r.right, x);
        // The timeline listener gets the distance from the down point, not the last step.
        if (timelineListener != null) timelineListener.onItemDragging(bean, x - downX, 0, x);
    }

    public void notifyResizing(ElvaraBean bean, float x) {
        RectF r = bean.scaledRect;
        if (elvaraListener != null) elvaraListener.onElvaraResized(bean, r.left, r.right, x);
        if (timelineListener != null) timelineListener.onRangeDragging(bean, r.left, r.right, x);
    }

    public void notifyBoundsChanged(ElvaraBean bean) {
        // The bean's place in items, or -1 if it is not there.
        int index = items.indexOf(bean);
        if (elvaraListener != null) elvaraListener.onElvaraBoundsChanged(bean, index);
        if (timelineListener != null) timelineListener.onRangeChanged(bean, index);
    }

    public void notifyItemMoved(ElvaraBean bean, int from, int to) {
        if (elvaraListener != null) elvaraListener.onElvaraClicked(bean, from, to);
        if (timelineListener != null) timelineListener.onItemMoved(bean, from, to);
    }

    public void notifyRowTapped(int row) {
        if (elvaraListener != null) {
            elvaraListener.onFrameSelected(row);
            elvaraListener.onFrameTouched();
        }
        if (timelineListener != null) {
            timelineListener.onItemSelected(row);
            timelineListener.onAddClicked();
        }
    }

    public void notifyCleared() {
        if (elvaraListener != null) elvaraListener.onTouchReleased();
        if (timelineListener != null) timelineListener.onClearSelection();
    }

    public void notifyBankChanged() {
        List<Sticker> stickers = stickersInRowOrder();
        if (elvaraListener != null) elvaraListener.onStickersChanged(stickers);
        if (timelineListener != null) timelineListener.onBankChanged(stickers);
    }

    // ------------------------------------------------------------------ measure & draw

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec's size, but no less than the suggested minimum unless the mode is
        // EXACTLY. Height fits rowCount rows plus a bottom border unless fixed: for three rows
        // that is 6 + 3 × 32 + 6 = 108 dp.
        int width = Math.max(getSuggestedMinimumWidth(), MeasureSpec.getSize(widthMeasureSpec));
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) rowTop(rowCount()) + TOP_BORDER;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chosenRow >= 0) {
            float top = rowTop(chosenRow);
            // The highlight spans the full width and half the gap above and below the chosen row.
            canvas.drawRect(0, top - ROW_GAP / 2f, getWidth(), top + ROW_HEIGHT + ROW_GAP / 2f, rowPaint);
        }
        float radius = ROW_HEIGHT / 4f;
        for (ElvaraBean bean : items) {
            RectF r = bean.scaledRect;
            barPaint.setColor(bean.color);
            // Unselected bars are drawn at alpha 150 of 255; the selected one is opaque, with a
            // white border and edge handles.
            barPaint.setAlpha(bean.selected ? 255 : 150);
            canvas.drawRoundRect(r, radius, radius, barPaint);
            if (bean.selected) {
                canvas.drawRoundRect(r, radius, radius, borderPaint);
                // barPaint is reused for the handles, so each bar sets its own colour and alpha
                // again first.
                barPaint.setColor(Color.WHITE);
                barPaint.setAlpha(255);
                canvas.drawRect(r.left, r.top, r.left + HANDLE_WIDTH / 2f, r.bottom, barPaint);
                canvas.drawRect(r.right - HANDLE_WIDTH / 2f, r.top, r.right, r.bottom, barPaint);
            }
        }
    }

    // ------------------------------------------------------------------ touch

    @Nullable
    public ElvaraBean itemAt(float x, float y) {
        // Scans from the end so the bar drawn last, on top, wins. The hit area reaches
        // HANDLE_WIDTH past each end so edges can be grabbed just outside the bar.
        for (int i = items.size() - 1; i >= 0; i--) {
            ElvaraBean bean = items.get(i);
            RectF r = bean.scaledRect;
            if (y >= r.top && y <= r.bottom && x >= r.left - HANDLE_WIDTH && x <= r.right + HANDLE_WIDTH) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector before the switch, even a down.
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                lastX = x;
                moved = false;
                notifyEditStart();
                touchedItem = itemAt(x, y);
                // Edge grabs count only on the selected bar; on an unselected bar any touch is
                // TOUCH_BAR, and a move then leaves it where it is.
                if (touchedItem == null) {
                    touchMode = TOUCH_BLANK;
                } else if (touchedItem.selected && Math.abs(x - touchedItem.scaledRect.left) <= HANDLE_WIDTH) {
                    touchMode = TOUCH_LEFT;
                } else if (touchedItem.selected && Math.abs(x - touchedItem.scaledRect.right) <= HANDLE_WIDTH) {
                    touchMode = TOUCH_RIGHT;
                } else {
                    touchMode = TOUCH_BAR;
                }
                if (touchedItem != null && touchedItem.selected) {
                    // the selected bar is edited here, not scrolled by the enclosing scroll view
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch, so the parent may not take over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == TOUCH_SCALE) return true;
                // Moves within touchSlop on both axes are ignored only until the first real move;
                // later moves are not filtered.
                if (!moved && Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                // dx is the step since the last event, so each move adds to the rect instead of
                // restarting from the down point.
                float dx = x - lastX;
                lastX = x;
                ElvaraBean bean = touchedItem;
                if (bean == null || !bean.selected) return true;
                RectF r = bean.scaledRect;
                // min and max keep the drawn bar inside the padded content. Example: padding 100
                // and width 1100 allow x from 50 to 1050.
                float min = FileUtils2.horizontalPadding / 2f;
                float max = getWidth() - FileUtils2.horizontalPadding / 2f;
                if (touchMode == TOUCH_LEFT) {
                    // The left edge stays at or after min and at least HANDLE_WIDTH before the
                    // right edge.
                    r.left = Math.max(min, Math.min(r.left + dx, r.right - HANDLE_WIDTH));
                    notifyResizing(bean, x);
                } else if (touchMode == TOUCH_RIGHT) {
                    r.right = Math.min(max, Math.max(r.right + dx, r.left + HANDLE_WIDTH));
                    notifyResizing(bean, x);
                } else if (touchMode == TOUCH_BAR) {
                    // The offset is clamped so that neither end crosses min or max. Example: left
                    // at 60, min 50 and dx −30 give an offset of −10.
                    float offset = Math.max(min - r.left, Math.min(dx, max - r.right));
                    r.offset(offset, 0);
                    // Only scaledRect changes while the finger moves; the release branch finishes
                    // the edit with clampRect and updateScaledRect.
                    notifyDragging(bean, x);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                notifyEditEnd();
                ElvaraBean bean = touchedItem;
                if (touchMode == TOUCH_SCALE) {
                    // the pinch has ended; nothing else to report
                } else if (moved) {
                    // After a move, only a selected bar is finished; a move over blank space or an
                    // unselected bar just ends the edit.
                    if (bean != null && bean.selected) {
                        bean.clampRect();
                        bean.updateScaledRect();
                        notifyBoundsChanged(bean);
                    }
                } else if (bean != null) {
                    // A tap on any bar, selected or not, selects it.
                    selectItem(bean);
                    notifySelected(bean);
                } else {
                    // A tap on blank space clears the bar selection. If bars use that row, it
                    // becomes the chosen row; otherwise the row choice is cleared.
                    int row = rowAt(y);
                    boolean rowUsed = false;
                    for (ElvaraBean item : items) {
                        if (rowOf(item) == row) {
                            rowUsed = true;
                            break;
                        }
                    }
                    clearSelectedStatus();
                    if (rowUsed) {
                        selectRow(row);
                        notifyRowTapped(row);
                    } else {
                        unchooseRow();
                        notifyCleared();
                    }
                }
                touchMode = TOUCH_NONE;
                touchedItem = null;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the edit and resets the touch state without selecting, choosing a
                // row or redrawing.
                notifyEditEnd();
                touchMode = TOUCH_NONE;
                touchedItem = null;
                return true;
            default:
                return true;
        }
    }
}
