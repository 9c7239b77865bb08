package app.task2;

import android.graphics.Bitmap;

import app.deviceid.AppUtils;
import app.encode.FrameSource;
import pl.droidsonroids.gif.GifDrawable;
import processing.FilterContext;

/**
 * gif每一帧作为一个图片编码进入队列
 */
public class GifFrameSource extends FrameSource<GifDrawable> {

    /**
     * When true, the GIF is recycled as soon as this frame is done. Use it only when no other
     * frame shares the GIF.
     */
    public boolean releaseOnDone;

    public int frameIndex;

    public GifFrameSource(GifDrawable info, int frameIndex, FilterContext context,
                          boolean releaseOnDone) {
        super(info, context);
        this.releaseOnDone = releaseOnDone;
        this.frameIndex = frameIndex;
    }

    @Override
    public Bitmap genBitmap() {
        // Returns null once the GIF has been recycled or released instead of reading from it.
        if (source != null && !source.isRecycled()) {
            // The drawable keeps one frame buffer, so the frame is copied while the drawable is
            // held: frames of one GIF may be made on several threads, and the copy is the
            // caller's to recycle.
            synchronized (source) {
                return source.seekToFrameAndGet(frameIndex).copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        return null;
    }

    @Override
    public void releaseSource() {
        if (releaseOnDone) {
            AppUtils.recycleGif(source);
        }
    }
}
