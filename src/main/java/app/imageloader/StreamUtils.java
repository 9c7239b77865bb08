package app.imageloader;

import app.loadtask.ProgressRunnable;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility stream methods
 */
public final class StreamUtils {

    private static final int EOF = -1;
    public StreamUtils() {
    }

    /**
     * Copy stream
     *
     * @param is         Input stream
     * @param os         Output stream
     * @param listener   null-ok; Listener of copying progress and controller of copying interrupting
     * @param bufferSize Buffer size for copying, also represents a step for progress notifying.
     * @return <b>true</b> - if stream copied successfully; <b>false</b> - if copying was interrupted
     * @throws IOException
     */
    public static boolean copyStream(InputStream is, OutputStream os, CopyListener listener, int bufferSize) throws IOException {
        int current = 0;
        int total = is.available();
        if (total <= 0) {
            // assumed total size when the stream does not report one
            total = 512000;
        }
        final byte[] bytes = new byte[bufferSize];
        int count;
        if (shouldStopLoading(listener, current, total)) return false;
        while ((count = is.read(bytes, 0, bufferSize)) != EOF) {
            os.write(bytes, 0, count);
            current += count;
            if (shouldStopLoading(listener, current, total)) return false;
        }
        os.flush();
        return true;
    }


    public static boolean shouldStopLoading(CopyListener listener, int current, int total) {
        if (listener != null) {
            LoadAndDisplayImageTask task = (LoadAndDisplayImageTask) listener;
            boolean okToContinue;
            if (task.syncLoading) {
                okToContinue = true;
            } else if (!task.isTaskInterrupted() && !task.isTaskNotActual()) {
                // report progress through the task's handler
                if (task.progressListener != null) {
                    LoadAndDisplayImageTask.runTask(new ProgressRunnable(task, current, total), false, task.handler, task.engine);
                }
                okToContinue = true;
            } else {
                okToContinue = false;
            }
            // stop only while less than 75% has been copied
            if (!okToContinue && current * 100 / total < 75) {
                return true;
            }
        }
        return false;
    }

    /**
     * Listener and controller for copy process
     */
    public interface CopyListener {
    }
}
