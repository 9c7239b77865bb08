package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import app.editor.TimedRecord;

/**
 * GIF 转视频
 */
public class ConvertItemClickListener implements View.OnClickListener {
    public final ConvertAdapter adapter;
    public final TimedRecord item;

    public ConvertItemClickListener(ConvertAdapter adapter, TimedRecord item) {
        this.adapter = adapter;
        this.item = item;
    }


    /**
     * 转化为视频
     */
    @Override
    public void onClick(View v) {
        // The record itself, not a position, is passed on. Clicks while no listener is set are
        // dropped.
        if (adapter.onConvertListener != null) {
            adapter.onConvertListener.invoke(item);
        }
    }
}
