package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.GifRecordBean;
import com.brivaza.gifmaker.ui.activities.GifRecordActivityListener;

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
        // While the adapter is in edit mode, clicks never open the record.
        if (adapter.editMode) {
            return;
        }
        // The listener must be a GifRecordActivityListener or the cast throws; null means nothing
        // happens.
        if (adapter.listener != null) {
            ((GifRecordActivityListener) adapter.listener).onRecordClick(bean);
        }
    }
}
