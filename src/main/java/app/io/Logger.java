/*
 * Thin wrapper over android.util.Log with a fixed tag and an on/off switch that every method
 * checks. The level methods drop null messages, and the many aliases funnel into debug or error.
 * The Function0 variants invoke the supplier only when enabled, so costly strings are built only
 * when they will be logged.
 */
package app.io;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public class Logger {
    public String tag;
    public boolean enabled;

    public Logger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    // A logger made without the flag logs.
    public Logger(String tag) {
        this(tag, true);
    }

    public static Logger create(String tag, boolean enabled) {
        // 23 characters is the tag limit that Log enforced on older Android versions; a
        // 30-character tag keeps its first 23. Only create truncates; the constructors take the
        // tag as given.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return new Logger(tag, enabled);
    }

    public void debug(String string) {
        if (!enabled) return;
        if (string == null) return;
        Log.d(tag, string);
    }

    public void error(String string) {
        if (!enabled) return;
        if (string == null) return;
        Log.e(tag, string);
    }

    public void info(String string) {
        if (!enabled) return;
        if (string == null) return;
        Log.i(tag, string);
    }

    public void verbose(String string) {
        if (!enabled) return;
        if (string == null) return;
        Log.v(tag, string);
    }

    public void log(String string) {
        debug(string);
    }

    public void d(String string) {
        debug(string);
    }

    public void print(String string) {
        debug(string);
    }

    public void write(String string) {
        debug(string);
    }

    public void e(String string) {
        error(string);
    }

    // priority is an android.util.Log priority.
    public void log(int priority, String string, Throwable throwable) {
        if (!enabled) return;
        // A null string prints as "null", and a null throwable gives an empty stack trace, so the
        // message then ends with a bare newline.
        Log.println(priority, tag, string + '\n' + Log.getStackTraceString(throwable));
    }

    // The lambdas below build their message only when the logger is enabled.
    public void log(Function0<String> message) {
        if (!enabled) return;
        // debug still drops a null result from the supplier.
        debug(message.invoke());
    }

    public void d(Function0<String> message) {
        log(message);
    }

    public void debugIf(Function0<String> message) {
        log(message);
    }

    public void logIfEnable(Function0<String> message) {
        log(message);
    }

    public void errorIf(Function0<String> message) {
        if (!enabled) return;
        error(message.invoke());
    }

    public void loge(Function0<String> message) {
        errorIf(message);
    }
}
