// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport). The served AAR loads its native
// crash handler (libBugly*.so, Android ABIs only) and uploads reports to Bugly's servers; neither
// can run on the desktop JVM under Robolectric. This stand-in only records that crash reporting
// was set up and with which app id.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static volatile boolean initialized;
    private static volatile String appId;
    private static volatile boolean debug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.initialized = true;
    }
}
