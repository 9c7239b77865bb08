package app.elvara;

import androidx.annotation.NonNull;

import app.gif.task.CacheFramesTask;
import app.player.FramePlayer;

import java.util.List;

/**
 * After caching, restarts the current player and rebuilds everything from the returned list.
 * setupFrames then replaces editorController.
 */
public class MediaLoadListener implements CacheFramesTask.CacheFramesListener {
    public final PicturePlayerWrapper presenter;
    public final FramePlayer player;

    public MediaLoadListener(PicturePlayerWrapper presenter, FramePlayer framePlayer) {
        this.presenter = presenter;
        this.player = framePlayer;
    }

    @Override  // app.gif.task.CacheFramesTask$CacheFramesListener
    public void onLoadFinished(@NonNull List frames) {
        ((FramePlayer)presenter.editorController).restart();
        presenter.setupFrames(frames);
    }
}
