/*
 * Reports a tap on a color swatch to the adapter's listener with its position and its color.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

/**
 * 字体颜色点击事件
 */
public class ColorItemClickListener implements View.OnClickListener {

    public final ColorListAdapter adapter;
    public final int position;

    public ColorItemClickListener(ColorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The color is read from the adapter's array at click time, so it reflects whatever
            // that index holds now.
            adapter.listener.onColorSelected(position, adapter.colors[position]);
        }
    }
}
