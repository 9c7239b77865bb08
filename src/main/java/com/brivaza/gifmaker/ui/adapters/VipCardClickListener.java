/*
 * Reports which VIP card was tapped by passing its position, captured when this handler was built,
 * to the adapter's listener. The tap is ignored while no listener is set.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

public class VipCardClickListener implements View.OnClickListener {

    public final VipCardAdapter adapter;
    public final int position;
    public VipCardClickListener(VipCardAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onCardClick(position);
        }
    }
}
