/*
 * Read-only view of a selection over a TrackGroup: its formats by position, and each one's index
 * within the group.
 */
package app.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface IndexedTrackGroup {
    TrackGroup getTrackGroup();

    int length();

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);
}
