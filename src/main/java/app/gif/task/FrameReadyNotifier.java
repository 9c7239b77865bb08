/*
 * Runnable that ImagePathsLoadTask posts for each frame it prepares. Only for index 0, and only
 * when a listener is set, it passes that frame's cache path to the PictureLoadCallback host's
 * loadFirstFrame. This lets the first picture show before loading ends.
 */
package app.gif.task;

import app.elvara.PictureLoadCallback;

import com.brivaza.gifmaker.bean.FrameEntity;

public class FrameReadyNotifier implements Runnable {
    public final ImagePathsLoadTask task;
    public final int index;
    public final FrameEntity frame;

    public FrameReadyNotifier(ImagePathsLoadTask loadTask, int i, FrameEntity entity) {
        this.task = loadTask;
        index = i;
        frame = entity;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            if (index == 0) {
                String imagePath = this.frame.cachePath;
                ((PictureLoadCallback) task.listener).host.loadFirstFrame(imagePath);
            }
        }
    }
}
