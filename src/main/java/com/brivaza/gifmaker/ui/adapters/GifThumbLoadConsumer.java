package com.brivaza.gifmaker.ui.adapters;

import android.graphics.Bitmap;

import app.editor.FrameItem;
import com.brivaza.gifmaker.base.BaseApplication;
import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

/**
 * Receives a loaded frame bitmap and shows it in the bound holder's thumbnail.
 */
public class GifThumbLoadConsumer implements Consumer<Object> {
    public final FrameItem item;
    public final GifSeperateAdapter.GifSeperateHolder holder;

    public GifThumbLoadConsumer(GifSeperateAdapter adapter, FrameItem item, GifSeperateAdapter.GifSeperateHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void accept(Object arg) {
        // A non-Bitmap argument throws ClassCastException before the item is touched.
        Bitmap b = (Bitmap) arg;
        // The bitmap stays on the item, and SeperateOpenClickListener later passes item.frame
        // onward.
        item.frame = b;
        // show the loaded frame in the holder's thumbnail, unless the holder now shows another
        // frame; a later bind shows this one from item.frame
        if (holder.getAdapterPosition() == item.index) {
            Glide.with(BaseApplication.appContext).load(item.frame).into(holder.imageView);
        }
    }
}
