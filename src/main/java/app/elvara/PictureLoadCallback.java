package app.elvara;

import androidx.annotation.NonNull;

import app.gif.task.ImagePathsLoadTask;

import java.util.List;

/**
 * Passes the loaded list straight to setupFrames, which closes the activity when the list is null
 * or empty.
 */
public class PictureLoadCallback implements ImagePathsLoadTask.ImagePathsListener {
    public final PicturePlayerWrapper presenter;

    public PictureLoadCallback(PicturePlayerWrapper presenter) {
        this.presenter = presenter;
    }

    @Override  // app.gif.task.ImagePathsLoadTask$ImagePathsListener
    public void onLoadFinished(@NonNull List frames) {
        this.presenter.setupFrames(frames);
    }
}
