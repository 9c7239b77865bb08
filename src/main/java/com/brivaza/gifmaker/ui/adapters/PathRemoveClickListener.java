/*
 * Removes the image path at the stored position from the adapter's path list and redraws the list.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

/**
 * 移除按钮点击事件
 */
public class PathRemoveClickListener implements View.OnClickListener {

    public final PictureListAdapter adapter;
    public final int position;

    public PathRemoveClickListener(PictureListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.paths != null) {
            adapter.paths.remove(position);
        }
        // This runs even when paths is null, so the list is redrawn in either case.
        adapter.notifyDataSetChanged();
    }
}
