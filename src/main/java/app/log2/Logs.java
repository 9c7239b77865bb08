/*
 * Sends a message with the throwable appended to the Android error log.
 */
package app.log2;

import android.util.Log;

public final class Logs {

    public static void logError(String str, Throwable th, String tag) {
        Log.e(tag, str+th);
    }

}
