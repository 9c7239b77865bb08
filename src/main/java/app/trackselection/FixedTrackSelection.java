/*
 * Track selection of exactly one track of a group, so f() returns 0, its only entry.
 */
package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection extends BaseTrackSelection {
    public FixedTrackSelection(TrackGroup group, int track, int type) {
        super(group, new int[]{track}, type);
    }

    @Override
    public int f() {
        return 0;
    }
}
