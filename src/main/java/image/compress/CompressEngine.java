package image.compress;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses images one at a time on a background thread and reports each outcome to the
 * listener on the main thread: message code 1 start, 0 success (the output file), 2 error.
 * Built through newBuilder(context); compress() starts the work.
 */
public class CompressEngine implements Handler.Callback {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "image-compress");
        thread.setDaemon(true);
        return thread;
    });

    public final String targetDir;
    public final PathFilter filter;
    public final CompressListener listener;
    public final List<ImageSource> sources;
    public final Handler handler;

    /**
     * Decides from the source path whether an image is compressed; a rejected image is handed
     * back unchanged.
     */
    public interface PathFilter {
        boolean apply(String path);
    }

    private CompressEngine(ContextHolder builder) {
        this.targetDir = builder.targetDir;
        this.filter = builder.filter;
        this.listener = builder.listener;
        this.sources = builder.sources;
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    public static ContextHolder newBuilder(Context context) {
        return new ContextHolder(context);
    }

    /**
     * A filtered-out image comes back as its own file; any other image is written as a new JPEG
     * into the target directory (the app's external cache when none is set).
     */
    public static File compressToFile(CompressEngine engine, Context context, ImageSource source) throws IOException {
        String path = source.getPath();
        if (engine.filter != null && !engine.filter.apply(path)) {
            if (path == null) {
                throw new IOException("image has no path");
            }
            return new File(path);
        }
        return new PhotoCompressor(source, engine.outputFile(context), false).compress();
    }

    private File outputFile(Context context) throws IOException {
        File dir;
        if (!TextUtils.isEmpty(targetDir)) {
            dir = new File(targetDir);
        } else {
            File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(cache, "luban_disk_cache");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
    }

    private void launch(Context context) {
        for (ImageSource source : sources) {
            EXECUTOR.execute(new CompressTask(this, context, source));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (listener == null) {
            return false;
        }
        switch (msg.what) {
            case 1:
                listener.onStart();
                break;
            case 0:
                listener.onSuccess((File) msg.obj);
                break;
            case 2:
                listener.onError((Throwable) msg.obj);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Collects the sources and options of one compression run.
     */
    public static class ContextHolder {
        public final Context context;
        public final List<ImageSource> sources = new ArrayList<>();
        public String targetDir;
        public int quality = 100;
        public PathFilter filter;
        public CompressListener listener;

        ContextHolder(Context context) {
            this.context = context;
        }

        public ContextHolder source(Uri uri) {
            sources.add(new UriImageSource(this, uri));
            return this;
        }

        public ContextHolder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public ContextHolder filter(PathFilter filter) {
            this.filter = filter;
            return this;
        }

        public ContextHolder targetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public ContextHolder listener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void compress() {
            new CompressEngine(this).launch(context);
        }
    }
}
