package com.brivaza.gifmaker.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list: orientation is RecyclerView.HORIZONTAL (0) or
 * RecyclerView.VERTICAL (1), space is in dp and goes before every item but the first.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;

    public CommonDecoration(int orientation, int spaceDp) {
        this.orientation = orientation;
        this.space = (int) (spaceDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
