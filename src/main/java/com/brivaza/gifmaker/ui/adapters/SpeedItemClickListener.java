/*
 * Selects the tapped speed entry in the adapter's array, clears the others, redraws the list and
 * reports the entry's index to the listener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.SpeedListBean;

public class SpeedItemClickListener implements View.OnClickListener {
    public final SpeedAdapter adapter;
    public final SpeedListBean bean;

    public SpeedItemClickListener(SpeedAdapter adapter, SpeedListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Stays -1 if the entry is not in the array, and that -1 is then passed to the listener.
        int position = -1;
        for (int i = 0; i < adapter.speeds.length; i++) {
            SpeedListBean speed = adapter.speeds[i];
            // Matched by reference. For example, tapping the third entry sets position to 2 and
            // clears every other entry.
            if (speed == bean) {
                speed.isSelected = true;
                position = i;
            } else {
                speed.isSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
        // The listener receives the position of the clicked speed in the adapter.
        if (adapter.listener != null) {
            adapter.listener.onClickSpeed(position);
        }
    }
}
