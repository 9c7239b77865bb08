/*
 * Runnable that FrameExtractTask posts when reading the GIF throws IOException. With a listener
 * set, it passes a MessageException carrying a user-facing message to the CacheErrorHandler's
 * onError, on the handler's thread.
 */
package app.gif.task;

import app.elvara.CacheErrorHandler;

import com.brivaza.downloader.exceptions.MessageException;

public class NotAnimatedImageNotifier implements Runnable {
    public final FrameExtractTask loader;

    public NotAnimatedImageNotifier(FrameExtractTask task) {
        this.loader = task;
    }

    @Override
    public void run() {
        if (loader.listener != null) {
            MessageException exception = new MessageException("选择的文件不是一个动图，请换个文件试试");
            ((CacheErrorHandler) loader.listener).onError(exception);
        }
    }
}
