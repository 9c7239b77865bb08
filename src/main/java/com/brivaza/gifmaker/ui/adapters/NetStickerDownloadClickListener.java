/*
 * Opens the sticker download screen from the network sticker panel. The hosting fragment starts
 * StickerDownloadActivity for a result, so that fragment's onActivityResult receives the outcome
 * under request code 10086.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;
import com.brivaza.gifmaker.ui.fragments.emotion.NetStickerListener;

public class NetStickerDownloadClickListener implements View.OnClickListener {
    public final NetStickerAdapter adapter;

    public NetStickerDownloadClickListener(NetStickerAdapter netStickerAdapter) {
        adapter = netStickerAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The cast assumes the adapter's listener is a NetStickerListener. Its fragment
            // supplies both the Context for the intent and the target for the result.
            NetStickerListener listener = (NetStickerListener) adapter.listener;
            Intent intent = new Intent(listener.fragment.mActivity, StickerDownloadActivity.class);
            listener.fragment.startActivityForResult(intent, 10086);
        }
    }
}
