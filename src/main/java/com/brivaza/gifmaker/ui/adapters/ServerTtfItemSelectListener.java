package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import sticker.FontInfo;

/**
 * On select, passes the font and its row position to the adapter's listener, which receives them; a null listener ignores it.
 */
public class ServerTtfItemSelectListener implements View.OnClickListener {


    public final ServerTtfAdapter adapter;
    public final FontInfo holder;
    public final int position;

    public ServerTtfItemSelectListener(ServerTtfAdapter adapter, FontInfo holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDownloadProgress(holder, position);
        }
    }
}
