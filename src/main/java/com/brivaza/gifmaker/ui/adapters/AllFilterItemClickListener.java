/*
 * Reports a tap on a filter row to the adapter's listener as a plain row position.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;


/**
 * 滤镜选择
 */
public class AllFilterItemClickListener implements View.OnClickListener {
    public final AllFilterAdapter adapter;
    /**
     * Fixed when this listener is built, so it is the row's position at bind time, not re-read on
     * click.
     */
    public final int position;

    public AllFilterItemClickListener(AllFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int pos = position;
        // A null listener ignores the click.
        if (adapter.listener != null) {
            adapter.listener.onFilterSelected(pos);
        }
    }
}
