/*
 * Defers one of two static PreRGnssStatusTransport helpers as a Runnable: kind 0 calls a with the
 * stored transport and executor, and any other kind calls d with the same pair.
 */
package app.task;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class PreRGnssStatusTask implements Runnable {
    // selects which transport action run() performs
    public final int kind;

    public final LocationManagerCompat.PreRGnssStatusTransport transport;
    public final Executor executor;

    public PreRGnssStatusTask(LocationManagerCompat.PreRGnssStatusTransport transport, Executor executor, int kind) {
        this.kind = kind;
        this.transport = transport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LocationManagerCompat.PreRGnssStatusTransport.a(transport, executor);
                return;
            // Every nonzero kind ends up here, not just 1.
            default:
                LocationManagerCompat.PreRGnssStatusTransport.d(transport, executor);
        }
    }
}
