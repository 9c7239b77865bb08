/*
 * Logs prefix followed by number as a warning under tag, with capacity only sizing the builder.
 */
package app.audio;

import android.util.Log;

public final class LogUtil {
    public static void logFormatted(int capacity, String prefix, int number, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(number).toString());
    }
}
