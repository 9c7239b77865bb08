/*
 * Makes the output size list a single choice. When a size is tapped, every GifSizeBean in the
 * adapter's sizes array is cleared, the tapped bean is marked, and the whole list is redrawn.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.GifSizeBean;

public class GifSizeClickListener implements View.OnClickListener {

    public final GifSizeAdapter adapter;
    public final GifSizeBean bean;

    public GifSizeClickListener(GifSizeAdapter adapter, GifSizeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        GifSizeBean[] sizeBeen = adapter.sizes;
        int length = sizeBeen.length;
        // Clearing every flag before setting the tapped one means no earlier choice stays
        // selected.
        for (int i = 0; i < length; ++i) {
            sizeBeen[i].isSelected = false;
        }
        bean.isSelected = true;
        adapter.notifyDataSetChanged();
    }
}
