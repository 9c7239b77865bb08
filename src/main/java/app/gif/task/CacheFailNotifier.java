/*
 * Runnable that CacheFramesTask posts to its handler when it gets no frames. If the task has a
 * listener, it prints an exception's stack trace and shows a short toast on the listener's page
 * activity.
 */
package app.gif.task;

import android.widget.Toast;

import app.elvara.MediaLoadListener;

public class CacheFailNotifier implements Runnable {
    public final CacheFramesTask task;

    public CacheFailNotifier(CacheFramesTask cacheTask) {
        this.task = cacheTask;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            Exception exception = new Exception("frameEntities==null || frameEntities.size()==0");
            // The listener must be a MediaLoadListener, or this cast throws.
            MediaLoadListener loadListener = (MediaLoadListener) task.listener;
            exception.printStackTrace();
            Toast.makeText(loadListener.page.activity, "文件缓存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
