/*
 * Reports a tap on one image sticker by calling onStickerClick on the adapter's listener with the
 * bean captured at construction. Nothing happens if the listener is null.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.StickerSortBean;

public class StickerTapClickListener implements View.OnClickListener {

    public final ImageStickerAdapter adapter;
    public final StickerSortBean.StickerBean bean;

    public StickerTapClickListener(ImageStickerAdapter adapter,StickerSortBean.StickerBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onStickerClick(bean);
        }
    }
}
