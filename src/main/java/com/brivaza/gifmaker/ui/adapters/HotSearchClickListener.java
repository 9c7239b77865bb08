/*
 * Forwards a tap on a hot-search keyword to the adapter's listener, passing the keyword text
 * captured when this handler was built. If no listener is set, the tap is ignored.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

public class HotSearchClickListener implements View.OnClickListener {

    public final HotSearchAdapter adapter;
    public final String text;

    public HotSearchClickListener(HotSearchAdapter hotSearchAdapter, String text) {
        adapter = hotSearchAdapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener == null){
            return;
        }
        adapter.listener.onKeywordClick(text);
    }
}
