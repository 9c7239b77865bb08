/*
 * Expands a list of media paths on a worker thread. Each path's MIME type comes from the content
 * resolver or the file extension, and if both fail, from sniffing the bytes. A GIF is split into
 * one PNG per frame in the session's task cache directory, and the frame paths take the GIF's
 * place; any other path is kept unchanged. When the loop ends, the collected list is posted to the
 * main looper and handed to the listener.
 */
package media.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.brivaza.base.utils.IOUtils;
import com.brivaza.base.utils.ImageUtils2;
import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.base.BaseApplication;

import pl.droidsonroids.gif.GifDrawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.deviceid.AppUtils;

import app.media.MediaUtils;

public class MediaScanTask implements Runnable {
    public final MediaScanParams state;

    public MediaScanTask(MediaScanParams state) {
        this.state = state;
    }

    @Override
    public void run() {
        for (String path : state.sourcePaths) {
            Context context = state.context;
            Uri uri = ImageUtils2.parseUri(path);
            String type;
            // Only content and file URIs get a type here; any other scheme goes straight to
            // sniffing.
            if ("content".equals(uri.getScheme())) {
                type = context.getContentResolver().getType(uri);
            } else if ("file".equals(uri.getScheme())) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            } else {
                type = null;
            }
            if (type == null) {
                // fall back to sniffing the content itself
                InputStream stream = null;
                try {
                    // The BufferedInputStream is needed because guessContentTypeFromStream peeks
                    // at the header with mark and reset, which the raw stream may not support.
                    stream = new BufferedInputStream(context.getContentResolver().openInputStream(ImageUtils2.parseUri(path)));
                    type = URLConnection.guessContentTypeFromStream(stream);
                } catch (Exception e) {
                    e.printStackTrace();
                    type = null;
                } finally {
                    IOUtils.close(stream);
                }
            }
            if ("image/gif".equals(type)) {
                GifDrawable gif = null;
                List<String> list = new ArrayList<>();
                // Frames go into a local list and are added only after all of them are saved. An
                // IOException partway through therefore adds no frames and drops the GIF path as
                // well.
                try {
                    gif = AppUtils.createGifDrawable(BaseApplication.instance, path);
                    int frameCount = gif.getNumberOfFrames();
                    for (int i = 0; i < frameCount; i++) {
                        Bitmap bitmap = gif.seekToFrameAndGet(i).copy(Bitmap.Config.ARGB_8888, false);
                        // Each file name joins the current millis and the frame index, so the
                        // fourth frame gets a name ending in _3.png.
                        String filePath = MediaUtils.saveBitmap(bitmap, GifSession.get().taskCacheDir().getAbsolutePath(),
                                System.currentTimeMillis() + "_" + i + ".png");
                        MediaUtils.recycleBitmap(bitmap);
                        list.add(filePath);
                    }
                    state.resultPaths.addAll(list);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    AppUtils.recycleGif(gif);
                }
            } else {
                state.resultPaths.add(path);
            }
        }
        // Results are posted only after every path is processed, so the listener runs once per
        // run, on the main thread.
        state.handler.post(new Runnable() {
            @Override
            public void run() {
                state.listener.onPathsCollected(state.resultPaths);
            }
        });
    }
}
