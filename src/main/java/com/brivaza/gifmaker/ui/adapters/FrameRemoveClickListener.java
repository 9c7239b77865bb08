/*
 * Removes the frame at the stored position from the adapter's frame list and redraws the list.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

/**
 * 移除按钮点击事件
 */
public class FrameRemoveClickListener implements View.OnClickListener {

    public final PictureListAdapter adapter;
    public final int position;

    public FrameRemoveClickListener(PictureListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.frames != null) {
            adapter.frames.remove(position);
        }
        // This runs even when frames is null, so the list is redrawn in either case.
        adapter.notifyDataSetChanged();
    }
}
