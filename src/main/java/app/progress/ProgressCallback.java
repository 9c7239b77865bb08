package app.progress;

import app.task2.BaseTask;
import generators.ParamsProcessor;

/**
 * Passes a decode task's progress and errors to the generator's listener. Decoding is reported up
 * to 99 percent; 100 is reported once the GIF is written.
 */
public class ProgressCallback implements BaseTask.ProgressListener {
    public final ParamsProcessor processor;

    public ProgressCallback(ParamsProcessor processor) {
        this.processor = processor;
    }

    public void onProgress(int index, int total) {
        ParamsProcessor.Listener listener = processor.callback;
        if (listener != null && total > 0) {
            listener.onProgress(Math.min(99, index * 100 / total));
        }
    }

    public void onError(String message) {
        ParamsProcessor.Listener listener = processor.callback;
        if (listener != null) {
            listener.onError2(message);
        }
    }
}
