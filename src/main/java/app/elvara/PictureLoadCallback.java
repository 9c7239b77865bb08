package app.elvara;

import androidx.annotation.NonNull;

import app.gif.task.ImagePathsLoadTask;

import java.util.List;

/**
 * Passes the loaded list straight to setFrames, which closes the activity when the list is null
 * or empty.
 */
public class PictureLoadCallback implements ImagePathsLoadTask.ImagePathsListener {
    public final PicturePlayerWrapper host;

    public PictureLoadCallback(PicturePlayerWrapper host) {
        this.host = host;
    }

    @Override  // app.gif.task.ImagePathsLoadTask$ImagePathsListener
    public void onLoadFinished(@NonNull List frames) {
        this.host.setFrames(frames);
    }
}
