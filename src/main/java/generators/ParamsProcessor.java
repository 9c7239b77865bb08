package generators;

import android.util.Size;

import java.io.File;

import actions.ActionParams;
import app.decode.DecodeConfig;
import app.gif.GifSettings;
import app.progress.ProgressCallback;
import app.support.ThreadPoolManager;
import app.task2.BaseTask;
import app.util2.FileUtils2;
import codec.QuantPaletteFactory;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.cs.encoder.base.QuantType;
import exporter.ExportCallback;
import exporter.GifExporter;
import gif.writer.GifEncoder;

/**
 * Makes a GIF from the parameters of one job. A subclass picks the decode task for its kind of
 * source; this class turns the user's ActionParams into encoder settings, opens the output file
 * and runs the task on the GIF thread pool. Progress and errors go to callback; the finished path
 * goes to the callback's holder (see gif.writer.GifEncoder).
 */
public abstract class ParamsProcessor extends GifExporter {
    /**
     * history record types (GifRecordAdapter)
     */
    public static final int RECORD_VIDEO = 0;
    public static final int RECORD_PHOTO = 2;
    public static final int RECORD_COMPRESS = 3;
    public static final int RECORD_PUZZLE = 5;
    public static final int RECORD_REVERSE = 6;
    public static final int RECORD_SCALE = 7;
    public static final int RECORD_ROTATE = 8;
    public static final int RECORD_CROP = 9;

    public Listener callback;

    public abstract void process(ParamsBean params);

    /**
     * @param quality the palette quality the job's screen chose
     */
    public GifSettings createSettings(ActionParams action, float quality) {
        GifSettings settings = new GifSettings();
        settings.quality = quality;
        settings.ratio = quality;
        settings.paletteQuality = action.paletteQuality;
        settings.colorCount = action.colorCount;
        settings.dither = action.ditherOption;
        settings.globalPalette = action.palette || action.diff;
        settings.diffFrames = action.diff;
        // unchanged pixels of a diff frame are written as the transparent colour
        settings.transparent = action.transparency || action.diff;
        settings.loopCount = action.loop ? 0 : -1;
        settings.reverse = action.reverse;
        settings.outputSize = getTargetSize(action);
        QuantType type = action.quantType == null ? QuantType.NEU : action.quantType;
        settings.paletteFactory = new QuantPaletteFactory(type, settings.transparent);
        return settings;
    }

    public DecodeConfig createConfig(ActionParams action) {
        DecodeConfig config = new DecodeConfig();
        config.size = getTargetSize(action);
        config.filter = action.getOptions().toFilter();
        config.decoderType = action.decoderType;
        config.fps = action.fps > 0 ? action.fps : 10;
        config.playSpeed = action.scale > 0 ? action.scale : 1.0;
        config.reverse = action.reverse;
        return config;
    }

    /**
     * @return the size the frames are encoded at, or null to keep the source size
     */
    public Size getTargetSize(ActionParams action) {
        if (action.outputSize != null) {
            return action.outputSize;
        }
        if (action.size != null && action.size.getWidth() > 0 && action.size.getHeight() > 0) {
            return action.size;
        }
        if (action.width > 0 && action.height > 0) {
            return new Size(action.width, action.height);
        }
        return null;
    }

    /**
     * A new file in the app's "artifact" directory; the result screen exports it to the gallery.
     */
    public String createOutputPath() {
        File dir = FileUtils2.getDir("artifact");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + ".gif").getAbsolutePath();
    }

    /**
     * Opens the encoder on a new output file, wires the task to it and runs producer (which feeds
     * the task's frames) on the pool.
     */
    public void start(GifSettings settings, BaseTask task, int recordType, Runnable producer) {
        listener = callback;
        this.task = task;
        String path = createOutputPath();
        settings.frameCount = task.frameCount;
        GifEncoder encoder = new GifEncoder(settings, path);
        if (encoder.writer == null) {
            // the output could not be opened
            onFinish(false);
            fail("GIF合成失败");
            return;
        }
        encoder.callback = new ExportCallback(this, path, recordType);
        task.queue = encoder;
        task.listener = new ProgressCallback(this);
        ThreadPoolManager.runOnPool(producer);
    }

    public void fail(String message) {
        Listener l = callback;
        if (l != null) {
            l.onError2(message);
        }
    }

    /**
     * Progress (percent) and error text of a generation.
     */
    public interface Listener extends GifExporter.Listener {
        void onProgress(int progress);

        void onError2(String error);
    }
}
