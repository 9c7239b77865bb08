/*
 * Runnable that FrameExtractTask posts from onPostExecute when no frames or no listener came back.
 * Only when a listener exists does it call onError with a plain exception.
 */
package app.gif.task;

import app.elvara.CacheErrorHandler;

public class NullFramesNotifier implements Runnable {
    public final FrameExtractTask task;

    public NullFramesNotifier(FrameExtractTask extractTask) {
        this.task = extractTask;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            Exception exception = new Exception("frameEntities == null");
            ((CacheErrorHandler) task.listener).onError(exception);
        }
    }
}
