/*
 * Reports a tap on a font template row to the adapter's listener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;


/**
 * 选择字体样式
 */
public class FontTemplateItemClickListener implements View.OnClickListener {

    public final FontTemplateAdapter adapter;
    /**
     * Set once in the constructor. The adapter's list is not consulted when the row is tapped.
     */
    public final int position;

    public FontTemplateItemClickListener(FontTemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the row position is passed.
        if (adapter.listener != null) {
            adapter.listener.onFontTemplateClicked(position);
        }
    }
}
