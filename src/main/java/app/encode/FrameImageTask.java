package app.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.media.MediaUtils;
import processing.FilterContext;

/**
 * A still picture shown as one GIF frame for duration milliseconds. The picture is decoded (with
 * its EXIF rotation) each time the frame's bitmap is asked for.
 */
public class FrameImageTask extends FrameSource<Uri> {
    public final Context context;

    public FrameImageTask(Context context, Uri uri, FilterContext info, int duration) {
        super(uri, info);
        this.context = context;
        info.delay = duration;
    }

    @Override
    public Bitmap genBitmap() {
        return MediaUtils.decodeRotated(source.toString(), new BitmapFactory.Options());
    }

    @Override
    public void releaseSource() {
    }
}
