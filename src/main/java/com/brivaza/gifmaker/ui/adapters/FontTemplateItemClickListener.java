package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.ui.fragments.text.FontTemplateClickListener;

/**
 * 选择字体样式
 */
public class FontTemplateItemClickListener implements View.OnClickListener {

    public final FontTemplateAdapter adapter;
    public final int position;

    public FontTemplateItemClickListener(FontTemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener must be a FontTemplateClickListener or the cast throws; only the row
        // position is passed.
        if (adapter.listener != null) {
            ((FontTemplateClickListener) adapter.listener).onFontTemplateClicked(position);
        }
    }
}
