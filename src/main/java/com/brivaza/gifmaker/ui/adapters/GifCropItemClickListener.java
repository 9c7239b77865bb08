/*
 * Selects the tapped crop-ratio entry, clears the rest, redraws the list and passes the ratio
 * value to the listener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import app.editor.OverlayItem;

/**
 * 裁剪比例选择
 */
public class GifCropItemClickListener implements View.OnClickListener {
    public final GifCropAdapter adapter;
    public final OverlayItem filter;
    /**
     * Supplied by the caller when the row is bound, not read from the entry, so the listener gets
     * the value given here.
     */
    public final float scale;

    public GifCropItemClickListener(GifCropAdapter adapter, OverlayItem filter, float scale) {
        this.adapter = adapter;
        this.filter = filter;
        this.scale = scale;
    }

    @Override
    public void onClick(View v) {

        for (OverlayItem e : adapter.cropRatios) {
            // A reference comparison, so exactly this entry becomes selected.
            if (e == filter) {
                e.selected = true;
            } else {
                e.selected = false;
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onRatioSelected(scale);
        }
    }
}
