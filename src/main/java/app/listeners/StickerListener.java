/*
 * Keeps the MainActivity it is built with, as the receiver for StickerView item clicks.
 */
package app.listeners;

import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.ui.activities.MainActivity;

public class StickerListener implements StickerView.OnItemClickListener {

    public final MainActivity activity;

    public StickerListener(MainActivity activity) {
        this.activity = activity;
    }

}
