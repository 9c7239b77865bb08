package presenter;

import app.gifmaker.core.GifTransformModel;
import app.mvp.BasePresenter;

/**
 * The transform model's listener: progress goes to onProgress, and results go to the view of the
 * presenter that owns this callback (outer).
 */
public abstract class GifTaskCallback implements GifTransformModel.GifTransformListener {
    public final BasePresenter outer;

    public GifTaskCallback(BasePresenter outer) {
        this.outer = outer;
    }

    public abstract void onProgress(int progress);
}
