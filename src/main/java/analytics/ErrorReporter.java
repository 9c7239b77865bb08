package analytics;

import android.util.Log;

import alipay.AlipayResultSource;

/**
 * Reports a failure met while handling an Alipay result; here it goes to the log.
 */
public class ErrorReporter {
    public static void report(AlipayResultSource source, String category, String name, Throwable throwable) {
        Log.e("ErrorReporter", category + " " + name, throwable);
    }
}
