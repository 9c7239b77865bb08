/*
 * Pool-thread step for a text sticker: it loads the typeface, if one is set, with the sticker
 * view's context, then sends 10010 so the chain's handler places the sticker. A null typeface
 * still sends the message.
 */
package app.sticker.playback;

import sticker.FontInfo;
import sticker.TextSticker;

public class ElementTask implements Runnable {

    public final TextSticker sticker;
    public final PlaybackChain owner;

    public ElementTask(PlaybackChain owner, TextSticker sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        FontInfo typeface = sticker.textTypeface;
        if (typeface != null) {
            typeface.loadTypeface(owner.stickerView.getContext());
        }
        owner.handler.sendEmptyMessage(10010);
    }
}
