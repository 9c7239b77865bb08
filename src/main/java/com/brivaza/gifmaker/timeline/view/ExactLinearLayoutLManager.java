/*
 * Reports horizontal scroll offset and range from exact item sizes supplied by an ExactItemAdapter
 * instead of the base manager's estimates. The RecyclerView is stored on attach and cleared on
 * detach. Both overrides fall back to the base versions in vertical orientation or whenever
 * isExactReady fails.
 */
package com.brivaza.gifmaker.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Range;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline.ExactItemAdapter;

/*
 * A {@link LinearLayoutManager} that computes the horizontal scroll offset and scroll range
 * from the exact item sizes reported by {@link ExactItemAdapter}.
 *
 * 注：
 * 1、每个子条目的 LayoutParams 必须是 {@link  ViewGroup.MarginLayoutParams}, 否则
 * 无法准确计算偏移量，
 * 2、每个 item 条目必须能 获取 item 的 实际宽度,获取 item 实际宽度需要实现 {@link ExactItemAdapter}
 */
public class ExactLinearLayoutLManager extends LinearLayoutManager {

    public RecyclerView recyclerView;

    public ExactLinearLayoutLManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ExactLinearLayoutLManager(Context context , int orientation, boolean reverseLayout){
        super(context,orientation,reverseLayout);;
    }

    public final boolean isExactReady() {
        return recyclerView != null
                && isAttachedToWindow()
                && (recyclerView.getAdapter() instanceof ExactItemAdapter);
    }

    /**
     * Throws unless isExactReady holds. A null range means 0 to the item count. An empty list or a
     * range with equal bounds returns 0 without asking the adapter.
     */
    public final int computeItemRange(@Nullable Range<Integer> range) {
        if (!isExactReady()) {
            throw new IllegalStateException("canExact 失败, " +
                    "调用该方法前， 先确保使用 canExact 校验过 ");
        }

        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter.getItemCount() == 0) {
            return 0;
        }
        if (range == null) {
            range = Range.create(0, adapter.getItemCount());
        }
        if (range.getLower().compareTo(range.getUpper()) == 0) {
            return 0;
        }
        final ExactItemAdapter temp = (ExactItemAdapter) adapter;
        return temp.getRangeSize(getOrientation(), range.getLower(), range.getUpper());
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return super.computeHorizontalScrollExtent(state);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        if (getOrientation() == RecyclerView.VERTICAL || !isExactReady()) {
            return super.computeHorizontalScrollOffset(state);
        }
        final int pos = findFirstVisibleItemPosition();
        // With no visible item the offset is 0.
        if (pos == RecyclerView.NO_POSITION) {
            return 0;
        }
        int offset = 0;
        if (pos > 0) {
            // Adapter size of the items before the first visible one; at position 0 nothing
            // precedes it, so the offset stays 0.
            offset = computeItemRange(Range.create(0, pos));
        }
        final View child = findViewByPosition(pos);
        // RecyclerView.LayoutParams extends MarginLayoutParams, which supplies leftMargin.
        final ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Offset is the size before the first visible item plus how far that item's left edge sits
        // past the padding. Example: padding 0, preceding items 300, decorated left -40, margin 0
        // gives -(-40 - 0 - 300 - 0) = 340.
        return -(getDecoratedLeft(child) - lp.leftMargin - offset - recyclerView.getPaddingLeft());
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        if (getOrientation() == RecyclerView.VERTICAL || !isExactReady()) {
            return super.computeHorizontalScrollRange(state);
        }
        // The whole list's exact size, via computeItemRange with a null range.
        return computeItemRange(null);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        this.recyclerView = null;
    }
}
