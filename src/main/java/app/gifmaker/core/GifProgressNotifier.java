/*
 * Runnable posted by GifTransformModel.copyStream that hands the model's progress to the listener,
 * cast to GifTaskCallback, when a listener is set.
 */
package app.gifmaker.core;

import presenter.GifTaskCallback;

public class GifProgressNotifier implements Runnable {

    public final GifTransformModel model;

    public GifProgressNotifier(GifTransformModel model) {

        this.model = model;
    }

    @Override
    public void run() {

        GifTransformModel.GifTransformListener listener = model.listener;
        if (listener != null) {
            // Progress is read when this runs, not when posted, so it may be newer than the value
            // that caused the post.
            int progress = model.progress;
            ((GifTaskCallback) listener).onProgress(progress);
        }
    }
}
