/*
 * Appends an exception's message to a caller-built buffer and logs the combined text as an error
 * under the given tag.
 */
package app.log;

import com.tencent.mm.opensdk.utils.Log;

public final class ErrorLogger {
    public static void appendAndLogError(Exception exc, StringBuilder sb, String TAG) {
        sb.append(exc.getMessage());
        Log.e(TAG, sb.toString());
    }
}
