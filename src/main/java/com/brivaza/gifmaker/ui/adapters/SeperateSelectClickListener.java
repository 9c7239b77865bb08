/*
 * Toggles one frame in or out of the adapter's selected set when its check mark is tapped. It
 * keeps three things in step: the check view, the selectedItems collection and the item's dirty
 * flag. It then reports the new selected count to the listener, if one is set.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import app.editor.FrameItem;

public class SeperateSelectClickListener implements View.OnClickListener {

    public final GifSeperateAdapter adapter;
    public final GifSeperateAdapter.GifSeperateHolder holder;
    public final FrameItem item;

    public SeperateSelectClickListener(GifSeperateAdapter adapter, GifSeperateAdapter.GifSeperateHolder holder, FrameItem item){
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The check view's current state decides the direction of the toggle, so that state has to
        // match whether the item is in selectedItems.
        if(holder.checkView.isSelected()){
            adapter.selectedItems.remove(item);
            holder.checkView.setSelected(false);
        }else{
            adapter.selectedItems.add(item);
            holder.checkView.setSelected(true);
        }
        // dirty is read from the view after the toggle, so it mirrors whether the frame is now
        // selected.
        item.dirty = holder.checkView.isSelected();
        if(adapter.onSelectionChangedListener != null){
            adapter.onSelectionChangedListener.onSelectionChanged(adapter.getSelectedCount());
        }
    }
}
