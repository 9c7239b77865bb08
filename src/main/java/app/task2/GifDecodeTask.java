/*
 * Opens a GIF from a path at construction and records its frame count and the requested frame
 * indexes. Release recycles the drawable and drops the reference.
 */
package app.task2;

import com.brivaza.gifmaker.base.BaseApplication;

import app.decode.DecodeConfig;
import app.deviceid.AppUtils;
import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.List;

public class GifDecodeTask extends BaseTask {

    public GifDrawable source;
    public List<Integer> frameIndexes;

    public GifDecodeTask(DecodeConfig config, String path,
                         List<Integer> frameIndexes) throws IOException {
        super(config);
        this.frameIndexes = frameIndexes;
        // Opening can throw IOException, which propagates out of the constructor.
        source = AppUtils.createGifDrawable(BaseApplication.appContext, path);
        frameCount = source.getNumberOfFrames();
    }

    @Override
    public void release() {
        AppUtils.recycleGif(source);
        source = null;
    }

}
