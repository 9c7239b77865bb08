/*
 * Maps the active network reported by ConnectivityManager to one of the four constants. getState
 * gives the same result.
 */
package app.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current connection: 0 when offline, otherwise the kind of network.
 */
public class NetworkState {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;
    public static final int OTHER = 3;

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both count as NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return MOBILE;
            // Any type other than Wi-Fi or mobile, for example ethernet, gives OTHER.
            default:
                return OTHER;
        }
    }

    public static int getState(Context context) {
        return getNetworkType(context);
    }
}
