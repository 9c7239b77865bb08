/*
 * Callback for a GIF compression job that also starts the save and reports one combined progress
 * to the listener. Compression progress fills 0 to 50; onCompressionStart sets 50 and hands the
 * model to a GifSaveTask on the thread pool, whose copyStream fills 50 to 100. Success and errors
 * reach the listener's outer view as a ProgressResultView. filePath and outputPath must be set
 * before onCompressionStart, since the save task reads them.
 */
package app.gifmaker.core;

import app.context.ContextProvider;
import app.gif.view.ProgressResultView;
import app.support.ThreadPoolManager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import compress.CompressionCallback;

import presenter.GifTaskCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GifTransformModel implements CompressionCallback {
    private static final String TAG = "TransformModel";

    public GifTransformListener listener;

    public String filePath;
    public String outputPath;

    public int progress;
    public Handler handler;

    public GifTransformModel() {

        progress = 0;
        // Runnables posted from the save thread run on the thread that built the model, which
        // needs a Looper.
        handler = new Handler(Looper.myLooper());
    }

    /**
     * Copies the stream; the copy covers the second half (50..100) of the overall progress.
     */
    public static void copyStream(GifTransformModel model, InputStream inputStream, OutputStream outStream) throws IOException {

        int c;
        int read = 0;
        int total = inputStream.available();
        byte[] buffer = new byte[1048576];
        while (((c = inputStream.read(buffer)) != -1)) {

            read = read + c;
            outStream.write(buffer, 0, c);
            // Maps copied bytes onto 50 to 100: with total 200, after 100 bytes it gives 100 * 0.5
            // / 200 * 100 + 50 = 75.
            int percent = (int) (((float) read * 0.5F / (float) total * 100.0F) + 50.0F);
            // Only a change in the whole percent posts a notifier, so at most one post is made per
            // percent step.
            if (percent != model.progress) {

                model.progress = percent;
                model.handler.post(new GifProgressNotifier(model));
            }
        }
    }

    public interface GifTransformListener {

    }


    @Override
    public void onCompressionProgress(double v) {
        // Scales v onto 0 to 50: v of 0.6 gives 30 and v of 1.0 gives 50. Unlike copyStream, this
        // calls the listener directly on the caller's thread.
        progress = (int) (0.5F * v * 100.0D);
        StringBuilder message = (new StringBuilder()).append("onGIFCompressionProgress() called with: progress = [").append(v).append(']');
        Log.d(TAG, message.toString());
        if (listener != null) {
            GifTransformListener currentListener = listener;
            int currentProgress = progress;
            ((GifTaskCallback) currentListener).onProgress(currentProgress);
        }
    }

    @Override
    public void onCompressionError(@NonNull Throwable throwable) {
        if (listener != null) {
            GifTransformListener currentListener = listener;
            String errorMessage = throwable.getMessage();
            // Save failures arrive here through the handler from GifSaveTask.
            ContextProvider provider = (ContextProvider) ((GifTaskCallback) currentListener).outer.view;
            if (provider != null) {
                ((ProgressResultView) provider).onError(errorMessage);
            }
        }

    }

    @Override
    public void onCompressionStart() {
        int startProgress = progress = (int) 50.0F;
        if (listener != null) {
            GifTransformListener currentListener = listener;
            ((GifTaskCallback) currentListener).onProgress(startProgress);
        }

        // The save begins only here; onCompressionFinish does nothing.
        ThreadPoolManager.runOnPool((Runnable) (new GifSaveTask(this)));
    }

    @Override
    public void onCompressionFinish() {
    }
}
