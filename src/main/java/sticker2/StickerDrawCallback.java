/*
 * Lets an animation chain paint a GIF sticker: each draw call hands the canvas back to the
 * sticker's drawFrameBitmap.
 */
package sticker2;

import android.graphics.Canvas;

import com.brivaza.gifmaker.sticker.animations.AnimationChain;

public class StickerDrawCallback implements AnimationChain.OnDrawCallback {
    public final GifSticker sticker;

    public StickerDrawCallback(GifSticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public void draw(Canvas canvas) {
        sticker.drawFrameBitmap(canvas);
    }
}
