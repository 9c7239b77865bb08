/*
 * Animation-chain draw callback for an image sticker. It draws the sticker's image bitmap
 * stretched into its bounds and skips it when BitmapRecycler reports the bitmap invalid.
 */
package sticker2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.brivaza.gifmaker.sticker.animations.AnimationChain;

import util.BitmapRecycler;

public class BitmapStickerDrawCallback implements AnimationChain.OnDrawCallback {

    public final ImageStickerItem sticker;

    public BitmapStickerDrawCallback(ImageStickerItem sticker) {
        this.sticker = sticker;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = this.sticker.image.getBitmap();
        if (BitmapRecycler.isValid(bitmap)) {
            canvas.drawBitmap(bitmap, null, this.sticker.bounds, null);
        }
    }
}
