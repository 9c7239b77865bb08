/*
 * Applies a color picked from the text color list: it updates the fragment's color swatch, stores
 * the color as the text color in the shared text sticker options, and asks for a redraw when a
 * listener is set, which must be a TextRefreshListener.
 */
package app.textedit;

import com.brivaza.gifmaker.ui.adapters.ColorListAdapter;
import com.brivaza.gifmaker.ui.fragments.text.TextStyleFragment;

import app.ui.listeners.TextRefreshListener;

public class TextStyleColorListener implements ColorListAdapter.OnColorSelectedListener {

    public final TextStyleFragment fragment;

    public TextStyleColorListener(TextStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int position, int color) {
        fragment.textColorView.setCustomColor(color);
        fragment.textStickerOptionBean.textColor = color;
        if (fragment.textStickerOptionBean.listener != null) {
            ((TextRefreshListener) fragment.textStickerOptionBean.listener).redrawText();
        }
    }
}
