/*
 * Handles a tap on a font in the text sticker font list, routing it by needDownload. A font that
 * needs downloading goes to the download listener along with its position. A font that is already
 * available becomes the only selected font, is loaded, and is passed to the select listener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import sticker.FontInfo;

public class TextTypefaceClickListener implements View.OnClickListener {
    public final TextStickerTypefaceAdapter adapter;
    public final FontInfo item;
    public final int position;

    public TextTypefaceClickListener(TextStickerTypefaceAdapter adapter1, FontInfo font, int i) {
        adapter = adapter1;
        item = font;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Values 1 and 3 route to downloading and 0 routes to selecting; any other value makes the
        // tap do nothing.
        if (item.needDownload == 1 || item.needDownload == 3) {
            if (adapter.moreListener != null) {
                adapter.moreListener.downloadTypefaceAt(item, position);
            }
        } else if (item.needDownload == 0) {
            TextStickerTypefaceAdapter adapter1 = adapter;
            // The identity comparison marks exactly the tapped FontInfo instance; an equal but
            // separate object in the list stays unselected.
            for (FontInfo font : adapter1.typefaces) {
                if (font == item) {
                    font.selected = true;
                } else {
                    font.selected = false;
                }
            }
            FontInfo info2 = item;
            info2.loadTypeface(adapter1.context);
            adapter1.notifyDataSetChanged();
            adapter.selectListener.selectTypeface(info2);
        }
    }
}
