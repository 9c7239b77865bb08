/*
 * Adds nothing to View: both constructors only pass their arguments through, so it shows whatever
 * background it is given.
 */
package com.valdano.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 颜色预览块：shows the chosen colour as its background.
 */
public class ColorView extends View {

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
