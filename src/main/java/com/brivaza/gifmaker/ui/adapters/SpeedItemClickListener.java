package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.SpeedListBean;
import com.brivaza.gifmaker.ui.fragments.operate.SpeedFragmentListener;

public class SpeedItemClickListener implements View.OnClickListener {
    public final SpeedAdapter adapter;
    public final SpeedListBean bean;

    public SpeedItemClickListener(SpeedAdapter adapter, SpeedListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only the clicked speed, matched by identity, stays selected before all rows are
        // refreshed.
        for (SpeedListBean speed : adapter.speeds) {
            if (speed == bean) {
                speed.isSelected = true;
            } else {
                speed.isSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
        // The listener must be a SpeedFragmentListener; it receives the speed value, not the bean.
        if (adapter.listener != null) {
            ((SpeedFragmentListener) adapter.listener).onSpeedClick(bean.speed);
        }
    }
}
