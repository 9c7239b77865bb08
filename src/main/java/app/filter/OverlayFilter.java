/*
 * Draws an overlay track's stickers onto a video frame for the frame's time. The frame is copied
 * into a new ARGB_8888 bitmap. The track's own coordinate space is then mapped onto the frame with
 * a centered cover-fit, and each sticker draws itself if it applies at that time. The input frame
 * is always recycled.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import overlay.OverlayTrack;
import processing.FilterContext;
import processing.ImageFilter;
import sticker2.GifSticker;
import sticker2.ImageStickerItem;
import sticker2.Sticker;
import sticker2.TextStickerItem;
import util.BitmapRecycler;

/**
 * 动态覆盖层
 */
public class OverlayFilter implements ImageFilter {
    public OverlayTrack track;
    /**
     * This field is overwritten with the width of each frame passed to apply.
     */
    public int width;

    public OverlayFilter(OverlayTrack track) {
        this.track = track;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        long time = context.time;

        // 覆盖层
        width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bitmap, 0, 0, null);
        // 绘制贴纸
        time /= 1000;
        if (track.stickers != null && track.stickers.size() != 0) {
            int targetWidth = canvas.getWidth();
            int targetHeight = canvas.getHeight();
            // sticker的实际大小
            float paintWidth = track.width;
            float paintHeight = track.height;

            float targetRatio = targetWidth * 1.0f / targetHeight;
            float paintRatio = paintWidth * 1.0f / paintHeight;
            float realPaintWidth;
            float realPaintHeight;
            // Example: a 720x1280 track (ratio 0.5625) over a 360x360 frame (ratio 1) takes the
            // second branch. That gives a real size of 360x640, scale 720/360 = 2, offsetX 0 and
            // offsetY 140. A sticker at track y=280 lands at frame y=0.
            if (paintRatio > targetRatio) {
                realPaintWidth = paintRatio * targetHeight;
                realPaintHeight = targetHeight;
            } else if (paintRatio < targetRatio) {
                realPaintHeight = targetWidth / paintRatio;
                realPaintWidth = targetWidth;
            } else {
                realPaintHeight = targetHeight;
                realPaintWidth = targetWidth;
            }
            // 缩放
            float scale = paintWidth / realPaintWidth;
            float offsetX = (realPaintWidth - targetWidth) / 2f;
            float offsetY = (realPaintHeight - targetHeight) / 2f;

            canvas.save();
            canvas.translate(-offsetX, -offsetY);
            canvas.scale(1 / scale, 1 / scale);
            // 绘制每个剪贴画
            for (Sticker s : track.stickers) {
                // Stickers are dispatched by getType: 0 is image, 1 is text and 2 is GIF. Any
                // other type value is skipped without drawing.
                if (s.getType() == 0) {
                    ImageStickerItem item = (ImageStickerItem) s;
                    item.drawIfActive(canvas, time);
                } else if (s.getType() == 1) {
                    TextStickerItem item = (TextStickerItem) s;
                    item.drawIfActive(canvas, time);
                } else if (s.getType() == 2) {
                    GifSticker item = (GifSticker) s;
                    item.drawAtTime(canvas, time);
                }
            }
            // Restoring removes the track-to-frame transform.
            canvas.restore();
        }
        canvas.save();

        // 清理大图
        if (target != bitmap) {
            BitmapRecycler.recycle(bitmap);
        }
        return target;
    }
}
