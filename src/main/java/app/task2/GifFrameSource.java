package app.task2;

import android.graphics.Bitmap;

import app.deviceid.AppUtils;
import app.encode.FrameSource;
import app.frame.FilterContext;
import gif.reader.GifInfo;

/**
 * gif每一帧作为一个图片编码进入队列
 */
public class GifFrameSource extends FrameSource<GifInfo> {

    /**
     * When true, the GIF is recycled as soon as this frame is done. Use it only when no other
     * frame shares the GIF.
     */
    public boolean releaseOnDone;

    public int frameIndex;

    public GifFrameSource(GifInfo info, int frameIndex, FilterContext context,
                          boolean releaseOnDone) {
        super(info, context);
        this.releaseOnDone = releaseOnDone;
        this.frameIndex = frameIndex;
    }

    @Override
    public Bitmap genBitmap() {
        // Returns null once the GIF has been recycled or released instead of reading from it.
        if (source != null && !source.isRecycled()) {
            return source.getFrame(frameIndex);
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
