/*
 * EmotionFragment installs this on the NetStickerAdapter for type 2 categories, and it keeps the
 * fragment it was created for.
 */
package com.brivaza.gifmaker.ui.fragments.emotion;

import com.brivaza.gifmaker.ui.adapters.NetStickerAdapter;

public class NetStickerListener implements NetStickerAdapter.StickerClickListener {

    public final EmotionFragment fragment;

    public NetStickerListener(EmotionFragment fragment) {
        this.fragment = fragment;
    }


}
