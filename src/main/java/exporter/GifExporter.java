package exporter;

import app.task2.BaseTask;

/**
 * Runs one GIF export. listener hears about progress and the result; task is the decode task that
 * feeds the encoder, released when the export has finished.
 */
public class GifExporter {
    public Listener listener;
    public BaseTask task;

    /**
     * Called once the GIF has been written (or has failed).
     */
    public void onFinish(boolean success) {
        BaseTask running = task;
        task = null;
        if (running != null) {
            running.release();
        }
    }

    public interface Listener {
    }
}
