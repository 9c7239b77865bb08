/*
 * Logs at error level a message made of step directly followed by the exception's toString.
 */
package util.log;

import android.util.Log;

public final class Logger {
    public static void logError(String step, Exception e, String tag) {
        Log.e(tag, step + e);
    }
}
