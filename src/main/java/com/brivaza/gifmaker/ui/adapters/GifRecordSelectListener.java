/*
 * Toggles a GIF record's selection on each tap, keeping the view's selected state and the record's
 * flag in step.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.GifRecordBean;

/**
 * 编辑模式，点击选择
 */
public class GifRecordSelectListener implements View.OnClickListener {

    public final GifRecordBean bean;

    public GifRecordSelectListener(GifRecordAdapter adapter, GifRecordBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The view's state, not the record's flag, decides the direction, so the two must start
        // out matching.
        if (v.isSelected()) {
            v.setSelected(false);
            bean.isSelected = false;
        } else {
            v.setSelected(true);
            bean.isSelected = true;
        }
    }
}
