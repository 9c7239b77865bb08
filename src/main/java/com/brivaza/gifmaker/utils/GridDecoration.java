package com.brivaza.gifmaker.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the cells of a grid, in dp: horizontalSpace between columns, verticalSpace
 * between rows. Cells at the outer edges get no extra space there.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridDecoration(int horizontalSpaceDp, int verticalSpaceDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.horizontalSpace = (int) (horizontalSpaceDp * density + 0.5f);
        this.verticalSpace = (int) (verticalSpaceDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int column = position % spanCount;
        // Each column gives up the same share of the gaps, so all cells keep the same width.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
