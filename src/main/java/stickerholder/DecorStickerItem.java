/*
 * Wraps a sticker picture kept as a file: decodeBitmap hands path and MAX_SIZE to
 * MediaUtils.decodeSampled, and drafts save it with type code 1 through one shared adapter that
 * rebuilds items from their path.
 */
package stickerholder;

import android.graphics.Bitmap;

import app.adapter.ItemAdapter;
import app.media.MediaUtils;

/**
 * A sticker image stored as a file (a downloaded or local sticker); path is absolute.
 */
public class DecorStickerItem extends StickerImage {

    /**
     * One adapter for the class; restore calls create with the saved path, then fills in
     * placement, times and animations.
     */
    public static final StickerImageAdapter<DecorStickerItem> adapter = new StickerImageAdapter<DecorStickerItem>() {
        @Override
        public DecorStickerItem create(String path) {
            return new DecorStickerItem(path);
        }
    };

    public DecorStickerItem(String path) {
        super(path);
    }

    @Override
    public int getType() {
        return 1;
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
