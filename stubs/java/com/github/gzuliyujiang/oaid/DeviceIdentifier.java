// Stand-in for the OAID library (not served here; see IGetter). The app registers the library
// once, guarded by this flag, and then reads ids through DeviceID.
package com.github.gzuliyujiang.oaid;

public final class DeviceIdentifier {

    /** Set by the app after it has called DeviceID.register once. */
    public static volatile boolean registered = false;

    private DeviceIdentifier() {
    }
}
