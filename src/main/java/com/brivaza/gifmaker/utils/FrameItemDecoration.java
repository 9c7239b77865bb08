package com.brivaza.gifmaker.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ScreenUtils;

/**
 * Draws a thin line between neighbouring frames of the timeline strip. It adds no space, so the
 * strip stays as wide as the sum of the frame widths that the timeline is measured by.
 */
public class FrameItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;

    public FrameItemDecoration() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            float x = child.getRight();
            canvas.drawLine(x, child.getTop(), x, child.getBottom(), paint);
        }
    }
}
