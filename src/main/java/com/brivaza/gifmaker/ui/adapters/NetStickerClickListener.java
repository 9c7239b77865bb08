/*
 * Adds a network sticker to the current edit when it is tapped, then logs an analytics event.
 * FileUtils2.isGifFile decides how the sticker is added. GIF names go to the fragment's emotion
 * callback by name. Any other name is wrapped in a DecorStickerItem and added as a bean. Nothing
 * happens without adapter.listener, which must be a NetStickerListener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.ui.fragments.emotion.NetStickerListener;
import app.util.FileUtils2;
import com.umeng.analytics.MobclickAgent;
import stickerholder.DecorStickerItem;

import java.util.HashMap;

public class NetStickerClickListener implements View.OnClickListener {

    public final NetStickerAdapter adapter;
    public final String text;

    public NetStickerClickListener(NetStickerAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            NetStickerListener listener = (NetStickerListener) adapter.listener;
            if(FileUtils2.isGifFile(text)){
                // If the emotion callback is null, the sticker is not added, but the analytics
                // event below is still sent.
                if (listener.fragment.emotionCallback != null) {
                    listener.fragment.emotionCallback.addEmotionByName(text);
                }
            }else{
                if (listener.fragment.emotionCallback != null) {
                    DecorStickerItem item = new DecorStickerItem(text);
                    listener.fragment.emotionCallback.addEmotionBean(item);
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            // The event has the id gif_image_sticker and one parameter, sticker=true, and is
            // reported with the application context.
            params.put("sticker", true);
            MobclickAgent.onEventObject(BaseApplication.appContext, "gif_image_sticker", params);
        }
    }
}
