/*
 * Wraps a sticker picture shipped in the app's assets: decodeBitmap reads path through
 * MediaUtils.loadAssetBitmap, and drafts save it with type code 0 through a shared adapter that
 * rebuilds items from their path.
 */
package stickerholder;

import android.graphics.Bitmap;

import com.brivaza.gifmaker.base.BaseApplication;

import app.adapter.ItemAdapter;
import app.media.MediaUtils;

/**
 * A sticker image bundled with the app; path is relative to the assets.
 */
public class ImageStickerItem extends StickerImage {

    /**
     * restore calls create with the saved asset path before setting the shared fields.
     */
    public static final StickerImageAdapter<ImageStickerItem> adapter = new StickerImageAdapter<ImageStickerItem>() {
        @Override
        public ImageStickerItem create(String path) {
            return new ImageStickerItem(path);
        }
    };

    public ImageStickerItem(String path) {
        super(path);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Bitmap decodeBitmap() {
        // The item keeps no Context, so the application context is read from BaseApplication.
        return MediaUtils.loadAssetBitmap(BaseApplication.appContext, path);
    }

    @Override
    public ItemAdapter getAdapter() {
        return adapter;
    }
}
