/*
 * Makes the tapped filter the only adjustable one, redraws the list, then reports the filter, its
 * index and the tapped view.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import app.editor.FilterEffect;

/**
 * 点击选择滤镜
 */
public class FilterItemClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final FilterEffect filter;

    public FilterItemClickListener(FilterAdapter adapter, FilterEffect filter) {
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public void onClick(View itemView) {
        // 处理选择效果
        for (FilterEffect effect : adapter.filterItems) {
            // Compared by reference, so only this exact object is marked, even if another entry is
            // equal to it.
            if (effect == filter) {
                effect.adjustable = true;
            } else {
                effect.adjustable = false;
            }
        }
        // A full refresh also redraws the row that was adjustable before, so its state clears on
        // screen.
        adapter.notifyDataSetChanged();

        // The listener is told only after the refresh is requested.
        if (adapter.listener != null) {
            // indexOf returns -1 if the filter is no longer in the list.
            adapter.listener.onFilterClicked(adapter.filterItems.indexOf(filter), filter, itemView);
        }
    }
}
