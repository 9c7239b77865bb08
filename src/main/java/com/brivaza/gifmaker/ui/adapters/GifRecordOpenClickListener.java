/*
 * Opens a saved GIF record when its row is tapped, unless the adapter is in edit mode.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.GifRecordBean;

/**
 * 点击事件
 */
public class GifRecordOpenClickListener implements View.OnClickListener {

    public final GifRecordAdapter adapter;
    public final GifRecordBean bean;

    public GifRecordOpenClickListener(GifRecordAdapter adapter, GifRecordBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        // Checked before the listener, so edit mode blocks opening even when a listener is set.
        if (adapter.editMode) {
            return;
        }
        // The record and its row go to the listener; null means nothing happens.
        if (adapter.onRecordClickListener != null) {
            // The index is looked up at click time, so it follows the record's current place in
            // the list. It is -1 if the record was removed.
            adapter.onRecordClickListener.onPlayButtonClick(adapter.records.indexOf(bean), bean);
        }
    }
}
