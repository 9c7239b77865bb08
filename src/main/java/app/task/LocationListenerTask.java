/*
 * Defers one of two static LocationListenerTransport helpers, called with the stored transport and
 * String key: kind 0 selects e and any other value selects a.
 */
package app.task;

import androidx.core.location.LocationManagerCompat;

public final class LocationListenerTask implements Runnable {
    // selects which transport action run() performs
    public final int kind;

    public final LocationManagerCompat.LocationListenerTransport transport;
    public final String key;

    public LocationListenerTask(LocationManagerCompat.LocationListenerTransport transport, String key, int kind) {
        this.kind = kind;
        this.transport = transport;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.e(transport, key);
                return;
            // Every nonzero kind ends up here.
            default:
                LocationManagerCompat.LocationListenerTransport.a(transport, key);
        }
    }
}
