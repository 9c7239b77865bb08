/*
 * Callback that a text sticker uses to ask for a redraw. It invalidates the text sticker
 * fragment's preview view so that the view is drawn again.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.ui.fragments.operate.TextStickerFragment;

import sticker.TextSticker;

public class TextRefreshListener implements TextSticker.Callback2 {

    public final TextStickerFragment textStickerFragment;

    public TextRefreshListener(TextStickerFragment textStickerFragment) {
        this.textStickerFragment = textStickerFragment;
    }

    @Override
    public void redrawText() {
        textStickerFragment.previewView.invalidate();
    }

}
