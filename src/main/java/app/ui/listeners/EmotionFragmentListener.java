/*
 * Sticker callback given to the additional-sticker page, holding the image sticker fragment it was
 * made for; it declares no methods of its own.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.ui.fragments.emotion.BaseEmotionFragment;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

public class EmotionFragmentListener implements BaseEmotionFragment.StickerCallback {

    public final ImageStickerFragment imageStickerFragment;

    public EmotionFragmentListener(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

}
