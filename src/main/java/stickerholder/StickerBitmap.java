package stickerholder;

import android.graphics.Bitmap;

import com.brivaza.gifmaker.GifSession;

import app.media.MediaUtils;

/**
 * A sticker made from a drawn bitmap (the paint panel). When it is loaded the bitmap is written
 * to a png in the task's cache directory, so the sticker is then kept in drafts like any sticker
 * stored as a file.
 */
public class StickerBitmap extends DecorStickerItem {

    public StickerBitmap(Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
        this.ownsBitmap = true;
    }

    @Override
    public StickerImage load() {
        if (path == null && bitmap != null && !bitmap.isRecycled()) {
            path = MediaUtils.saveBitmap(bitmap, GifSession.get().taskCacheDir().getAbsolutePath(),
                    "paint_" + System.currentTimeMillis() + ".png");
        }
        return super.load();
    }
}
