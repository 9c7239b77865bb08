package generators;

import actions.ActionParams;
import app.decode.DecodeConfig;
import app.gif.GifSettings;
import app.task2.DecoderListener;
import app.task2.VideoDecodeTask;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.brivaza.gifmaker.gif.bean.VideoParamsBean;

/**
 * A clip of a video, decoded at the chosen frame rate and play speed.
 */
public class GeneratorOne extends ParamsProcessor {
    @Override
    public void process(ParamsBean params) {
        VideoParamsBean bean = (VideoParamsBean) params;
        ActionParams action = bean.getUserActionBean();
        if (action == null || bean.getPath() == null) {
            fail("视频文件异常");
            return;
        }
        DecodeConfig config = createConfig(action);
        config.start = bean.getStartPosition();
        config.end = bean.getEndPosition();
        final VideoDecodeTask task;
        try {
            task = new VideoDecodeTask(bean.getPath(), config);
        } catch (Exception e) {
            e.printStackTrace();
            fail("出现一些小错误，换个视频试试吧~");
            return;
        }
        task.frameCount = task.options.getFrameCount();
        GifSettings settings = createSettings(action, action.paletteQuality);
        settings.defaultDelay = (int) task.options.getGifDurationMs();
        settings.delayMs = settings.defaultDelay;
        start(settings, task, RECORD_VIDEO, new Runnable() {
            @Override
            public void run() {
                if (!task.decoder.getFrames(task.options, new DecoderListener(task))) {
                    // The decoder turned the video down and has reported why; the encoder is
                    // ended so that it does not wait for frames.
                    task.queue.finish();
                }
            }
        });
    }
}
