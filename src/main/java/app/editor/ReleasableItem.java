/*
 * Holds a GIF path with a ready flag set from imported. Its GifDrawable handle is passed to
 * AppUtils.recycleGif on release.
 */
package app.editor;

import app.deviceid.AppUtils;
import pl.droidsonroids.gif.GifDrawable;
import sticker2.Releasable;

public class ReleasableItem implements Releasable {

    public String path;
    public boolean ready;
    public GifDrawable handle;

    @Override
    public void release() {
        AppUtils.recycleGif(handle);
    }


    public ReleasableItem(String path, boolean imported) {
        this.path = path;
        ready = imported;
    }
}
