/*
 * Holds the state shared by the import tasks: the output sink, frame count, decode settings and
 * progress listener. Its release frees nothing unless a subclass overrides it.
 */
package app.task2;

import app.decode.DecodeConfig;
import gif.writer.GifSink;
import sticker2.Releasable;

public abstract class BaseTask implements Releasable {
    public GifSink queue;
    public int frameCount;
    public DecodeConfig config;
    public ProgressListener listener;

    public BaseTask(DecodeConfig config) {
        this.config = config;
    }

    /**
     * Tasks that open sources override this to free them.
     */
    @Override
    public void release() {
    }

    public interface ProgressListener {
    }
}
