/*
 * Logs the prefix joined to the value through DebugLog; a null value prints as "null".
 */
package ads.banner;

public final class LogHelper {

    public static void logValue(String prefix, Object value) {
        DebugLog.log(prefix + value);
    }
}
