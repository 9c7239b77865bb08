// Stand-in for the OAID library (not served here; see IGetter). The real library asks the phone
// maker's id service (MSA, HMS, Xiaomi, OPPO ...) for the OAID; a host without any such service,
// like the JVM under Robolectric, gets "unsupported", which is what this stand-in reports. The
// Android id comes from Settings.Secure as on a device.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public final class DeviceID {

    private static volatile Application application;

    private DeviceID() {
    }

    public static void register(Application app) {
        application = app;
    }

    /** Reports the OAID, or why there is none, to getter. */
    public static void getOAID(Context context, IGetter getter) {
        if (getter == null) {
            return;
        }
        getter.onOAIDGetError(new OAIDException("No OAID service on this device (" + android.os.Build.MANUFACTURER + ")"));
    }

    /** The Android id, or "" when the system has none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
