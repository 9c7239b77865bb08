package stats;

import android.util.Log;

import alipay.AlipayResultSource;

/**
 * Records an error event of an Alipay call; here it goes to the log.
 */
public class EventLogger {
    public static void recordError(AlipayResultSource source, String category, String name, Throwable throwable) {
        Log.e("EventLogger", category + " " + name, throwable);
    }
}
