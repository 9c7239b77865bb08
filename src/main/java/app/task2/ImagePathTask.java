/*
 * Holds the image paths to import and the GIF drawables opened for them. The set keeps each
 * drawable once even though it is added per frame, and release recycles each one and empties the
 * set.
 */
package app.task2;

import app.decode.DecodeConfig;
import app.deviceid.AppUtils;
import pl.droidsonroids.gif.GifDrawable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagePathTask extends BaseTask {

    public List<String> paths;
    public Set<GifDrawable> openedSources = new HashSet<>();

    public ImagePathTask(DecodeConfig config, List<String> paths) {
        super(config);
        this.paths = paths;
    }

    @Override
    public void release() {
        for (GifDrawable g : openedSources) {
            AppUtils.recycleGif(g);
        }
        openedSources.clear();
    }
}
