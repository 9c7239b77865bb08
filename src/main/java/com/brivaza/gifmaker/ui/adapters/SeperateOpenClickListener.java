/*
 * Hands a tapped frame thumbnail to the adapter's selection listener so that frame can be opened.
 * It passes the thumbnail's ImageView together with the frame bitmap held in the FrameItem. If no
 * listener is set, the tap is ignored.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import app.editor.FrameItem;

public class SeperateOpenClickListener implements View.OnClickListener {

    public final GifSeperateAdapter adapter;
    public final GifSeperateAdapter.GifSeperateHolder holder;
    public final FrameItem item;

    public SeperateOpenClickListener(GifSeperateAdapter adapter, GifSeperateAdapter.GifSeperateHolder holder, FrameItem item){
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(adapter.onSelectionChangedListener != null){
            // opens the frame detail page with a shared-element transition
            adapter.onSelectionChangedListener.onItemClick(holder.imageView,item.frame);
        }
    }
}
