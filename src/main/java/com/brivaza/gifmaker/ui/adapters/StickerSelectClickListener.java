/*
 * Passes the tapped sticker bean to the image sticker adapter's listener. The bean is fixed when
 * this handler is built, and the tap is ignored while no listener is set.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.bean.StickerSortBean;

public class StickerSelectClickListener implements View.OnClickListener {

    public final ImageStickerAdapter adapter;
    public final StickerSortBean.StickerBean bean;

    public StickerSelectClickListener(ImageStickerAdapter adapter,StickerSortBean.StickerBean bean){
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
