/*
 * Carries one scan's state between the caller, the worker task and the listener: the input paths,
 * the output list the task fills, the callback, and a Handler bound to the main looper for
 * delivering the result.
 */
package media.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MediaScanParams {
    public List<String> sourcePaths;
    public List<String> resultPaths;
    public PathsCallback listener;
    public Handler handler;
    public Context context;

    public MediaScanParams(List<String> sourcePaths, Context context) {
        this.sourcePaths = sourcePaths;
        this.resultPaths = new ArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }
}
