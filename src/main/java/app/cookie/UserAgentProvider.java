/*
 * Supplies one User-Agent string, computed on the first call and then cached in a static field. It
 * uses the http.agent system property when that is not blank. Otherwise it builds a Dalvik-style
 * string from the device's Build fields, and it builds the same string when reading the property
 * throws.
 */
package app.cookie;

import android.os.Build;

import app.util.FileUtils2;

public class UserAgentProvider {
    /**
     * Cached result; null means it has not been computed yet, and setting it back to null makes
     * the next call compute it again.
     */
    public static String userAgent;

    public static String getUserAgent() {
        if (userAgent == null) {
            try {
                userAgent = System.getProperty("http.agent");
                // A null or blank property falls through to the string built from Build fields.
                if (FileUtils2.isBlank(userAgent)) {
                    userAgent =
                            "Dalvik/2.1.0 (Linux; U; Android " +
                                    Build.VERSION.SDK_INT +
                                    " " +
                                    Build.VERSION.RELEASE +
                                    "; " +
                                    Build.MODEL +
                                    "; " +
                                    Build.MANUFACTURER +
                                    "; " +
                                    Build.BRAND +
                                    "; " +
                                    Build.PRODUCT +
                                    "; " +
                                    Build.DISPLAY +
                                    "; " +
                                    Build.ID +
                                    "; " +
                                    ")";
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Same text as the blank-property case, so the result has one shape whichever way
                // the property read fails.
                userAgent =
                        "Dalvik/2.1.0 (Linux; U; Android " +
                                Build.VERSION.SDK_INT +
                                " " +
                                Build.VERSION.RELEASE +
                                "; " +
                                Build.MODEL +
                                "; " +
                                Build.MANUFACTURER +
                                "; " +
                                Build.BRAND +
                                "; " +
                                Build.PRODUCT +
                                "; " +
                                Build.DISPLAY +
                                "; " +
                                Build.ID +
                                "; " +
                                ")";
            }
        }
        return userAgent;
    }
}
