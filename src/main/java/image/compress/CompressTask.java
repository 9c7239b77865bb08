/*
 * Runs one compression as a Runnable and reports it only through messages on the engine's handler:
 * start first, then either the output file or the IOException.
 */
package image.compress;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class CompressTask implements Runnable {

    public final CompressEngine compressEngine;
    public final Context context;
    public final ImageSource imageSource;

    public CompressTask(CompressEngine compressEngine, Context context, ImageSource imageSource) {
        this.compressEngine = compressEngine;
        this.context = context;
        this.imageSource = imageSource;
    }

    @Override
    public void run() {
        // message codes: 1 start, 0 success, 2 error
        try {
            // Posted before the work begins, so the handler sees the start ahead of any result.
            compressEngine.handler.sendMessage(compressEngine.handler.obtainMessage(1));
            // Only IOException becomes an error message; any other throwable leaves run() with no
            // result message.
            File outFile = CompressEngine.compressToFile(compressEngine, context, imageSource);
            compressEngine.handler.sendMessage(compressEngine.handler.obtainMessage(0, outFile));
        } catch (IOException e) {
            compressEngine.handler.sendMessage(compressEngine.handler.obtainMessage(2, e));
        }
    }
}
