/*
 * LinearLayoutManager that offers the four-argument constructor used when it is inflated from XML
 * attributes; its setMeasuredDimension override passes everything unchanged to the superclass.
 */
package com.brivaza.gifmaker.timeline.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
    }
}
