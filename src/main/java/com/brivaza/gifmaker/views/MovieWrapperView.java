/*
 * Lays out a RelativeLayout whose children are all placed dead center. It uses the sizes
 * RelativeLayout measured for them and ignores its positioning rules.
 */
package com.brivaza.gifmaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MovieWrapperView extends RelativeLayout {

    public MovieWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childesWidth = child.getMeasuredWidth();
            int childrenHeight = child.getMeasuredHeight();
            // Splits the leftover space evenly: a 1080-wide parent and a 720-wide child give left
            // 180. A child wider than the parent gets a negative left and spills equally past both
            // edges.
            int childLeft = (w - childesWidth) / 2;
            int childTop = (h - childrenHeight) / 2;
            child.layout(childLeft, childTop, childLeft + childesWidth, childTop + childrenHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 通过重写onLayout方法，可以完成 居中
    }

}
