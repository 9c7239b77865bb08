package stickerholder;

import android.graphics.Bitmap;

import app.adapter.ItemAdapter;
import app.media.MediaUtils;

/**
 * An image the user picked as a sticker; path is a file path or a content uri.
 */
public class EffectStickerItem extends StickerImage {

    public static final StickerImageAdapter<EffectStickerItem> adapter = new StickerImageAdapter<EffectStickerItem>() {
        @Override
        public EffectStickerItem create(String path) {
            return new EffectStickerItem(path);
        }
    };

    public EffectStickerItem(String path) {
        super(path);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Bitmap decodeBitmap() {
        return MediaUtils.decodeSampled(path, MAX_SIZE);
    }

    @Override
    public ItemAdapter getAdapter() {
        return adapter;
    }
}
