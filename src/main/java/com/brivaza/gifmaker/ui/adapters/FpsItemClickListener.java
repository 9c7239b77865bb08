/*
 * Makes the tapped frame-rate entry the single selected one, redraws the list and passes that
 * entry's fps value to the listener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.FPSListBean;

public class FpsItemClickListener implements View.OnClickListener {

    public final FpsAdapter adapter;
    public final FPSListBean bean;

    public FpsItemClickListener(FpsAdapter adapter, FPSListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Clearing every entry first leaves at most one selected, whatever the earlier state was.
        for (FPSListBean fps : adapter.fpsBeans) {
            fps.isSelected = false;
        }

        bean.isSelected = true;
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            // The fps value is passed, not the position.
            adapter.listener.onFpsClick(bean.fps);
        }
    }
}
