/*
 * Applies a color picked from the border color list: it updates the fragment's color swatch,
 * stores the color as the border color in the shared text sticker options, and asks for a redraw
 * when a listener is set, which must be a TextRefreshListener.
 */
package app.textedit;

import com.brivaza.gifmaker.ui.adapters.ColorListAdapter;
import com.brivaza.gifmaker.ui.fragments.text.TextBorderFragment;

import app.ui.listeners.TextRefreshListener;

public class TextBorderColorListener implements ColorListAdapter.OnColorSelectedListener {

    public final TextBorderFragment fragment;

    public TextBorderColorListener(TextBorderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onColorSelected(int position, int color) {
        fragment.borderColorView.setCustomColor(color);
        fragment.textStickerOptionBean.borderColor = color;
        if (fragment.textStickerOptionBean.listener != null) {
            ((TextRefreshListener) fragment.textStickerOptionBean.listener).redrawText();
        }
    }
}
