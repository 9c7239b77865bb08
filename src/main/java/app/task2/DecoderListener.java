/*
 * Receives a video decoder's callbacks for its owning VideoDecodeTask. Each decoded frame is
 * reported as progress, wrapped in the task's filter and pushed to its GIF encoder, and the latest
 * one is kept. On completion that frame is flagged last, the encoder is finished and the decoder
 * released; failures become a user message for the listener.
 */
package app.task2;

import android.util.Log;

import com.cs.decoder.FrameListener;
import com.cs.decoder.MsgException;
import com.cs.decoder.videodecoder.DecoderType;
import com.cs.decoder.videodecoder.YuvVideoDecoder;

import gif.writer.GifEncoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.filter.RotateFilter;
import app.encode.FrameTask;
import app.frame.DecodedFrame;
import app.progress.ProgressCallback;

public class DecoderListener implements FrameListener {
    public final VideoDecodeTask owner;
    public DecodedFrame lastResult;

    public DecoderListener(VideoDecodeTask videoDecodeTask) {
        owner = videoDecodeTask;
        lastResult = null;
    }

    @Override
    public void complete(int count) {
        // Flags the most recently enqueued frame; nothing is flagged if no frame ever arrived.
        if (lastResult != null) lastResult.info().last = true;
        Log.d("VideoDecoder", "complete() called with: count = [" + count + "]");

        ((GifEncoder) owner.queue).finish();
        owner.decoder.release();
    }

    @Override
    public void fail(@NotNull Throwable t) {
        Log.d("VideoDecoder", "视频抽帧 fail() called with: t = [" + t + "]");
        Log.d("VideoDecoder", "mDecodeListener:" + owner.listener);
        Log.e("error", "videodecoder   -----------------------error");

        if (owner.listener == null) {
            return;
        }
        // A MsgException carries its own message for the user. Other errors get a hint to switch
        // to GL mode when YUV was configured, and a generic message otherwise.
        if (t instanceof MsgException) {
            String message = t.getMessage();
            ((ProgressCallback) owner.listener).onError(message);
        } else {
            if (owner.config != null) {
                if (owner.config.decoderType != null) {
                    if (owner.config.decoderType == DecoderType.YUV) {
                        ((ProgressCallback) owner.listener).onError("尝试将视频解码配置切换为GL模式试试吧！");
                        return;
                    }
                }
            }
            ((ProgressCallback) owner.listener).onError("出现一些小错误，换个视频试试吧~");
        }
    }

    @Override
    public void success(@Nullable DecodedFrame t) {
        owner.frameCount = owner.options.getFrameCount();
        if (owner.listener != null) {
            int i = t.info().frameIndex;
            ((ProgressCallback) owner.listener).onProgress(i, owner.options.getFrameCount());
        }
        try {
            // Rotation is applied here only for the YUV decoder, and it wraps the frame before the
            // config filter does.
            if (owner.options.getRotate() != 0 && owner.decoder instanceof YuvVideoDecoder) {
                RotateFilter r = new RotateFilter(owner.options.getRotate());
                t = new FrameTask(t, r);
            }
            lastResult = new FrameTask(t, owner.config.filter);
            ((GifEncoder) owner.queue).enqueue(lastResult);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while wrapping or enqueueing goes to fail, which reports it to the
            // listener.
            fail(e);
        }
    }
}
