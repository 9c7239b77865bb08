package log;

import android.util.Log;

/**
 * Debug logging of a labelled value under a tag.
 */
public class LogUtils {

    public static void log(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }
}
