/*
 * Reports a failed frame extraction to the user and closes the GIF editor's activity.
 */
package app.elvara;

import android.widget.Toast;

import app.gif.task.FrameExtractTask;

import com.brivaza.downloader.exceptions.MessageException;

public class CacheErrorHandler implements FrameExtractTask.FrameListener2 {
    public final GifPlayerWrapper host;

    public CacheErrorHandler(GifPlayerWrapper gifPlayerWrapper) {
        this.host = gifPlayerWrapper;
    }

    @Override  // app.gif.task.FrameExtractTask$FrameListener2
    public void onError(Exception e) {
        // A MessageException shows its own message, and any other error shows the fixed fallback
        // text, as a short toast (length 0).
        Toast.makeText(this.host.activity, (e instanceof MessageException ? e.getMessage() : "缓存失败"), 0).show();
        this.host.activity.finish();
    }
}
