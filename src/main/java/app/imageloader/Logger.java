package app.imageloader;

import android.util.Log;

/**
 * Provides logging{@linkplain Log log messages} into LogCat
 */
public final class Logger {

    public static volatile boolean enabled = false;

    /**
     * Send a {@link Log#DEBUG} log message with formatting
     */
    public static void debug(String message, Object... args) {
        if (enabled) log(Log.DEBUG, null, message, args);
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     */
    public static void error(Throwable ex) {
        log(Log.ERROR, ex, null);
    }

    public static void log(int priority, Throwable ex, String message, Object... args) {
        if (args.length > 0) message = String.format(message, args);

        String log;
        if (ex == null) {
            log = message;
        } else {
            String logMessage = message == null ? ex.getMessage() : message;
            String logBody = Log.getStackTraceString(ex);
            log = String.format("", logMessage, logBody);
        }
        Log.println(priority, "", log);
    }
}
