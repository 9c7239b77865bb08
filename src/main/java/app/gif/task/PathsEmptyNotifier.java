/*
 * Runnable that ImagePathsLoadTask posts when it is given no paths. With a listener set, it shows
 * a short failure toast and finishes the host activity, which ends that screen.
 */
package app.gif.task;

import android.widget.Toast;

import app.elvara.PictureLoadCallback;

public class PathsEmptyNotifier implements Runnable {
    public final ImagePathsLoadTask task;

    public PathsEmptyNotifier(ImagePathsLoadTask loadTask) {
        this.task = loadTask;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            Exception exception = new Exception("paths==null || paths.size()==0");
            PictureLoadCallback callback = (PictureLoadCallback) task.listener;
            Toast.makeText(callback.host.activity, "加载失败", Toast.LENGTH_SHORT).show();
            callback.host.activity.finish();
        }
    }
}
