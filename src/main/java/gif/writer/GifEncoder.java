/*
 * Writes a GIF to a file path or content URI. The constructor opens the output stream and starts a
 * GifSaver on the shared thread pool. enqueue resizes and dithers each frame as configured, then
 * either passes it straight to the saver's frame provider or holds it until finish() when
 * reversing or dithering. finish() releases any held frames, sets the provider's finished flag and
 * wakes its waiting threads. The finish listener built in the constructor reports the outcome
 * through the ExportCallback stored in callback, so callback must be set before encoding ends.
 */
package gif.writer;

import android.net.Uri;
import android.util.Size;

import app.gif.FinishListener;
import app.gif.EncodeTask;
import app.gif.FrameProvider;
import app.gif.GifSaver;
import app.gif.GifSettings;
import app.gif.GifUtils;
import app.support.ThreadPoolManager;
import app.util2.AppUtils;
import app.util2.FileUtils2;

import callback.PathCallback;

import com.brivaza.gifmaker.bean.GifRecordBean;

import app.gifmaker.presenter.GenerateCallback;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import frames.DitheredFrame;
import frames.SizedFrame;

import app.frame.DecodedFrame;
import codec.PaletteBuilder;

import exporter.ExportCallback;
import exporter.GifExporter;

import result.SavedPathHandler;

public class GifEncoder implements GifSink {
    public GifSettings source;
    /**
     * Stays null unless the constructor starts the saver; while null, enqueue and finish do
     * nothing.
     */
    public GifSaver writer;
    /**
     * Read only when encoding finishes, and cast there to ExportCallback.
     */
    public Callback2 callback;

    /**
     * path may be a URI string with a scheme or a bare file path; for example "/sdcard/a.gif" has
     * no scheme and is turned into a file URI.
     */
    public GifEncoder(GifSettings source, String path) {
        this.source = source;
        // 结果回调 FinishListener
        FinishListener listener = new FinishListener() {
            @Override
            public void onFinished(boolean success) {
                // On success the exporter is told first, then progress 100 and the saved path are
                // reported, then a GifRecordBean history record is saved. On failure a fixed error
                // message goes to the listener instead.
                Callback2 current = GifEncoder.this.callback;
                if (current != null) {
                    ExportCallback exportCallback = (ExportCallback) current;
                    exportCallback.exporter.onFinish(success);
                    if (success) {
                        GifExporter.Listener progressListener = exportCallback.exporter.listener;
                        if (progressListener != null) {
                            ((GenerateCallback) progressListener).onProgress(100);
                            GifExporter.Listener resultListener = exportCallback.exporter.listener;
                            String savedPath = exportCallback.path;
                            // The saved path reaches the presenter's pathCallback, which must be a
                            // SavedPathHandler; if it is null, the record is still saved.
                            PathCallback pathCallback = (PathCallback) ((GenerateCallback) resultListener).presenter.pathCallback;
                            if (pathCallback != null) {
                                ((SavedPathHandler) pathCallback).onSaved(savedPath);
                            }
                        }
                        GifExporter exporter = exportCallback.exporter;
                        String recordPath = exportCallback.path;
                        int type = exportCallback.type;
                        GifRecordBean bean = new GifRecordBean();
                        // The timestamp and the formatted date come from the same millisecond
                        // value, so the two fields always agree.
                        long currentTimeMillis = System.currentTimeMillis();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        bean.setPath(recordPath);
                        bean.setType(type);
                        bean.setTimestamp(currentTimeMillis);
                        bean.setDate(format.format(new Date(currentTimeMillis)));
                        bean.save();
                    } else {
                        GifExporter.Listener errorListener = exportCallback.exporter.listener;
                        if (errorListener != null) {
                            ((GenerateCallback) errorListener).onError2("GIF\u5408\u6210\u5931\u8d25");
                        }
                    }
                }
            }
        };
        // Declared outside the try so that the catch block can close a stream opened before the
        // failure.
        OutputStream os = null;
        try {
            Uri saveUri = Uri.parse(path);
            if (saveUri.getScheme() == null) {
                saveUri = Uri.fromFile(new File(path));
            }
            // Going through the ContentResolver lets one call handle both content URIs and the
            // file URIs built above.
            os = AppUtils.getAppContext().getContentResolver().openOutputStream(saveUri);
            ExecutorService executor = ThreadPoolManager.getInstance().executor;
            GifSettings settings = this.source;
            GifSaver saver;
            // Creating and starting the saver under a lock on GifUtils.class keeps these steps
            // from overlapping with other code that locks that class.
            synchronized (GifUtils.class) {
                saver = new GifSaver(executor, settings);
                // The listener is attached before start(os) so it is in place once the saver
                // begins work.
                saver.listener = listener;
                saver.start(os);
            }
            writer = saver;
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed here because no saver was started to take ownership of it.
            FileUtils2.closeQuietly(os);
            listener.onFinished(false);
        }
    }

    @Override
    public void enqueue(DecodedFrame frame) {
        GifSaver saver = writer;
        if (saver != null) {
            // Locking the saver keeps frames and pendingFrames in the same order when enqueue is
            // called from several threads.
            synchronized (saver) {
                if (!saver.frameProvider.started) {
                    throw new RuntimeException("GifProvider not stared");
                }
                // Frames are resized before they are dithered, so dithering works on the output
                // pixels; the instanceof check keeps a frame from being dithered twice.
                Size outputSize = saver.config.outputSize;
                if (outputSize != null) {
                    frame = new SizedFrame(frame, outputSize);
                }
                if (saver.config.isDither() && !(frame instanceof DitheredFrame)) {
                    frame = new DitheredFrame(frame);
                }
                // Every frame is recorded here, whichever path it takes below.
                saver.frames.add(frame);
                GifSettings settings = saver.config;
                // frames are held back when reversing or dithering and encoded in finish()
                if (!settings.reverse && !settings.isDither()) {
                    saver.frameProvider.addFrame(frame, saver.encoder.getEncoder());
                } else {
                    saver.pendingFrames.add(frame);
                }
            }
        }
    }

    @Override
    public void finish() {
        GifSaver saver = writer;
        if (saver != null) {
            // pendingFrames is non-empty only when reverse or dither is on; otherwise all frames
            // are already with the provider and only the end is signalled.
            if (saver.pendingFrames.isEmpty()) {
                FrameProvider provider = saver.frameProvider;
                synchronized (provider) {
                    provider.finished = true;
                    provider.notifyAll();
                }
            } else {
                ArrayList<DecodedFrame> list = new ArrayList<>(saver.pendingFrames);
                // For example, frames A, B, C queued in that order are handed on as C, B, A.
                if (saver.config.reverse) {
                    Collections.reverse(list);
                }
                if (saver.config.isDither()) {
                    FrameProvider provider = saver.frameProvider;
                    PaletteBuilder encoder = saver.encoder.getEncoder();
                    // The dithering task gets the same list and palette builder and is submitted
                    // before the frames are added below.
                    EncodeTask task = new EncodeTask(provider, list, encoder);
                    provider.executor.submit(task);
                }
                for (DecodedFrame frame : list) {
                    saver.frameProvider.addFrame(frame, saver.encoder.getEncoder());
                }
                // The held frames are cleared before the finished flag is set, and notifyAll wakes
                // any threads waiting on the provider.
                saver.pendingFrames.clear();
                FrameProvider provider = saver.frameProvider;
                synchronized (provider) {
                    provider.finished = true;
                    provider.notifyAll();
                }
            }
        }
    }

    /**
     * Has no methods; the finish listener casts any instance to ExportCallback.
     */
    public interface Callback2 {
    }
}
