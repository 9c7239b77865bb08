/*
 * Runs an ImagePathTask in two passes. The first totals the frames, with a GIF adding its frame
 * count and any other recognized image adding one. The second enqueues into the task's GIF encoder
 * one frame per GIF frame and one per still image, with a running index and start time. Finally
 * the last frame is flagged, an error is reported when nothing was enqueued, and the encoder is
 * finished.
 */
package app.task2;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.gif.ImageMimeType;

import app.deviceid.AppUtils;
import app.encode.FrameImageTask;
import app.encode.FrameTask;
import app.frame.DecodedFrame;
import processing.FilterContext;
import app.media.MediaUtils;
import app.progress.ProgressCallback;
import pl.droidsonroids.gif.GifDrawable;
import gif.writer.GifEncoder;

import java.io.IOException;

public class ImportTask implements Runnable {
    public final ImagePathTask task;

    public ImportTask(ImagePathTask imagePathTaskBridge) {
        task = imagePathTaskBridge;
    }

    @Override
    public void run() {

        int totalFrames = 0;

        // Paths of unknown type are skipped in both passes, and a GIF that fails to open adds no
        // frames.
        for (String p : task.paths) {
            ImageMimeType type = ImageMimeType.getType(BaseApplication.appContext,
                    MediaUtils.parseUri(p));
            if (type != null) {
                if (type == ImageMimeType.GIF) {
                    try {
                        GifDrawable gifDrawable = AppUtils
                                .createGifDrawable(BaseApplication.appContext, p);
                        totalFrames += gifDrawable.getNumberOfFrames();
                        // The drawable is opened here only to be counted; the second pass opens it
                        // again.
                        gifDrawable.recycle();
                    } catch (IOException ignored) {
                    }

                } else {
                    totalFrames++;
                }
            }
        }

        int index = 0;
        // time sums frame durations and is handed on multiplied by 1000. After GIF frames of 100
        // and 80, time is 180 and the next frame starts at 180000.
        long time = 0;
        DecodedFrame currentFrame = null;

        for (String path : task.paths) {
            ImageMimeType type = ImageMimeType.getType(BaseApplication.appContext,
                    MediaUtils.parseUri(path));

            if (type != null) {
                if (type == ImageMimeType.GIF) {
                    try {
                        GifDrawable gif = AppUtils.createGifDrawable(BaseApplication.appContext,
                                path);
                        int frameCount = gif.getNumberOfFrames();
                        for (int i = 0; i < frameCount; i++) {
                            int duration = gif.getFrameDuration(i);

                            FilterContext ctx = new FilterContext(
                                    index,
                                    time * 1000L, duration
                            );
                            time += duration;

                            // releaseOnDone is false because all frames of this GIF share one
                            // drawable; the task's release recycles it through openedSources.
                            GifFrameSource source = new GifFrameSource(gif, i,
                                    ctx, false);
                            currentFrame = new FrameTask(source, task.config.filter);
                            ((GifEncoder) task.queue).enqueue(currentFrame);
                            index++;
                            if (task.listener != null) {
                                ProgressCallback
                                        listener =
                                        (ProgressCallback) task.listener;
                                // Progress is sent for GIF frames only, measured against the first
                                // pass total.
                                listener.onProgress(index, totalFrames);
                            }
                            task.openedSources.add(gif);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // This duration goes to FrameImageTask and depends on VIP or trial status,
                    // while the context and the time step use a fixed 2000.
                    int duration = app.device.AppUtils.isVipOrTrial() ? 3500 : 1200;

                    FilterContext source = new FilterContext(
                            index, time * 1000, 2000);
                    time += 2000;
                    index++;
                    currentFrame = new FrameImageTask(
                            BaseApplication.appContext,
                            MediaUtils.parseUri(path),
                            source,
                            duration);
                    ((GifEncoder) task.queue).enqueue(currentFrame);
                }
            }
        }
        if (currentFrame != null) {
            currentFrame.info().last = true;
        }
        // index counts enqueued frames, so a list with nothing readable reports an error, yet
        // finish is still called.
        if (index == 0 && task.listener != null) {
            ((ProgressCallback) task.listener).onError("选择的文件异常， 换张图试试吧~");
        }
        ((GifEncoder) task.queue).finish();
    }
}
