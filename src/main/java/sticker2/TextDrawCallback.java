/*
 * Bridges an animation chain to a text sticker: each chain draw call hands the canvas to the
 * owner's drawText.
 */
package sticker2;

import android.graphics.Canvas;

import com.brivaza.gifmaker.sticker.animations.AnimationChain;

public class TextDrawCallback implements AnimationChain.OnDrawCallback
{

    public final TextStickerItem owner;

    public TextDrawCallback(TextStickerItem owner, long time)
    {
        this.owner = owner;
    }

    @Override
    public void draw(Canvas canvas)
    {
        owner.drawText(canvas);
    }
}
