/*
 * Callback for StickerTimeDialog that keeps the sticker being timed and the menu listener that
 * opened the dialog; it declares no methods of its own.
 */
package app.elvara;

import com.brivaza.gifmaker.dialogs.StickerTimeDialog;

import sticker2.Sticker;

public class StickerTimeListener implements StickerTimeDialog.Callback2 {

    public final StickerSelectListener listener;
    public final Sticker sticker;

    public StickerTimeListener(StickerSelectListener listener, Sticker sticker) {
        this.listener = listener;
        this.sticker = sticker;
    }

}
