/*
 * Bundles five unrelated deferred calls into one Runnable: each constructor stores its inputs in
 * target, argument and value and sets kind to a number from 0 to 4, and run() casts the fields
 * back by kind before calling the matching helper. Kinds 0 to 3 each forward one call, while the
 * remaining branch walks a set of holders and invokes an event on each one it does not skip.
 */
package app.task;

import androidx.core.location.LocationManagerCompat;
import androidx.profileinstaller.DeviceProfileWriter;

import com.google.android.exoplayer2.drm.b_2;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class DispatchTask implements Runnable {
    // selects which action run() performs; fixed by the constructor used
    public final int kind;

    /**
     * Holds the transport, writer, data object or raw holder set, depending on kind, while
     * argument holds the executor, baseline, owner or event.
     */
    public final Object target;
    public final Object argument;
    /**
     * Holds the int from the constructor; kind 4 treats it as an index, where -1 means nothing is
     * recorded.
     */
    public final int value;

    public DispatchTask(LocationManagerCompat.GpsStatusTransport transport, Executor executor, int state) {
        kind = 0;
        target = transport;
        argument = executor;
        value = state;
    }

    public DispatchTask(LocationManagerCompat.PreRGnssStatusTransport transport, Executor executor, int state) {
        kind = 1;
        target = transport;
        argument = executor;
        value = state;
    }

    public DispatchTask(DeviceProfileWriter writer, int previous, Object baseline) {
        kind = 2;
        target = writer;
        value = previous;
        argument = baseline;
    }

    public DispatchTask(b_2.a_2 data, b_2 rendererOwner, int state) {
        kind = 3;
        target = data;
        argument = rendererOwner;
        value = state;
    }

    public DispatchTask(CopyOnWriteArraySet listeners, int state, com.google.android.exoplayer2.util.d_2.a_2 event) {
        kind = 4;
        target = listeners;
        value = state;
        argument = event;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.a((LocationManagerCompat.GpsStatusTransport)target,
                        (Executor)argument, value);
                return;
            case 1:
                LocationManagerCompat.PreRGnssStatusTransport.c((LocationManagerCompat.PreRGnssStatusTransport)target,
                        (Executor)argument, value);
                return;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter)target, (int)value, argument);
                return;
            case 3:
                b_2.a_2 eventDispatcher = (b_2.a_2)target;
                b_2 listener = (b_2)argument;
                int state = (int)value;

                // Both cast results are checked before e0 is called, so a null target or argument
                // throws NullPointerException here.
                Objects.requireNonNull(eventDispatcher);
                Objects.requireNonNull(listener);
                listener.e0(eventDispatcher.a, eventDispatcher.b, state);
                return;
            // Every kind outside 0 to 3 takes this branch, and only the kind 4 constructor sets
            // such a kind.
            default:
                CopyOnWriteArraySet set = (CopyOnWriteArraySet)target;
                int index= (int)value;
                com.google.android.exoplayer2.util.d_2.a_2 event = (com.google.android.exoplayer2.util.d_2.a_2)argument;

                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed during
                // an invoke don't affect this pass; holders with d set are skipped.
                for (final com.google.android.exoplayer2.util.d_2.c_2 holder
                        : (CopyOnWriteArraySet<com.google.android.exoplayer2.util.d_2.c_2>)set) {
                    if (!holder.d) {
                        // With -1, no index is appended to the holder's flags, but c is still set
                        // and the event still runs.
                        if (index != -1)
                        {
                            final com.google.android.exoplayer2.util.b_2.b_3 flags = holder.b;
                            com.google.android.exoplayer2.util.a_2.e(!flags.b);
                            flags.a.append(index, true);
                        }

                        holder.c = true;
                        event.invoke(holder.a);
                    }
                }
        }
    }
}
