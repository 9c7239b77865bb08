/*
 * Defers passing a stored Consumer and Location to one of two static helpers: kind 0 calls
 * LocationManagerCompat.a, and any other kind calls CancellableLocationListener.a.
 */
package app.task;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

public final class LocationCallbackTask implements Runnable {
    // selects which callback run() delivers to
    public final int kind;

    public final Consumer<Location> consumer;
    public final Location location;

    public LocationCallbackTask(Consumer<Location> consumer, Location location, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.location = location;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LocationManagerCompat.a(consumer, location);
                return;
            // Every kind except 0 takes this branch.
            default:
                LocationManagerCompat.CancellableLocationListener.a(consumer, location);
        }
    }
}
