package app.io;

import android.util.Log;

public class Logger {
    public String tag;
    public boolean enabled;

    public Logger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    public static Logger create(String tag, boolean enabled) {
        // Tags are cut to 23 characters, the Android log tag length limit.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return new Logger(tag, enabled);
    }

    public void debug(String string) {
        // A disabled logger and a null message both produce no output.
        if (!enabled) return;
        if (string == null) return;
        Log.d(tag, string);
    }

    public void error(String string) {
        if (!enabled) return;
        if (string == null) return;
        Log.e(tag, string);
    }
}
