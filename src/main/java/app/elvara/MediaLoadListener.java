package app.elvara;

import androidx.annotation.NonNull;

import app.gif.task.CacheFramesTask;
import app.player.FramePlayer;

import java.util.List;

/**
 * After caching, stops the current player and rebuilds everything from the returned list.
 * setFrames then replaces editorController.
 */
public class MediaLoadListener implements CacheFramesTask.CacheFramesListener {
    public final PicturePlayerWrapper page;
    public final FramePlayer player;

    public MediaLoadListener(PicturePlayerWrapper page, FramePlayer framePlayer) {
        this.page = page;
        this.player = framePlayer;
    }

    @Override  // app.gif.task.CacheFramesTask$CacheFramesListener
    public void onLoadFinished(@NonNull List frames) {
        ((FramePlayer)page.editorController).pause();
        page.setFrames(frames);
    }
}
