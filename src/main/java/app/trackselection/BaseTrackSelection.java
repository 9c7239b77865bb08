/*
 * Base for track selections over one TrackGroup, holding the chosen formats and each one's
 * position in the group. The constructor copies the formats at the given track positions and sorts
 * them with SortComparator.FORMAT_ORDER. It then finds each sorted format's position in group.b by
 * reference, so indices[i] belongs to formats[i]. Subclasses supply f(), which picks the entry
 * that i() returns, and equality and hashing use the group's identity plus the indices.
 */
package app.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;
import java.util.Objects;

import ordering.SortComparator;

public abstract class BaseTrackSelection implements com.google.android.exoplayer2.trackselection.b_2 {
    public final TrackGroup group;
    public final int size;
    public final Format[] formats;
    /**
     * Positions in group.b, in the sorted order of formats.
     */
    public final int[] indices;
    /**
     * Cached hash code; 0 means it has not been computed yet.
     */
    public int hash;

    public BaseTrackSelection(TrackGroup group, int[] tracks, int type) {
        com.google.android.exoplayer2.util.a_2.e(tracks.length > 0);
        Objects.requireNonNull(group);
        this.group = group;
        this.size = tracks.length;
        this.formats = new Format[this.size];
        for (int i = 0; i < tracks.length; ++i) {
            this.formats[i] = group.b[tracks[i]];
        }
        // Sorting comes before the lookup, so the caller's track order is not kept: tracks {2, 0}
        // give indices in format order, not necessarily {2, 0}.
        Arrays.sort(this.formats, SortComparator.FORMAT_ORDER);
        this.indices = new int[this.size];
        int i = 0;
        while (i < this.size) {
            // position of the format within the group, or -1 when it is not there
            Format format = this.formats[i];
            int index = -1;
            for (int j = 0; j < group.b.length; j++) {
                // Compared by reference, so the first slot holding the same Format object wins,
                // and a duplicated track maps to that same index.
                if (format == group.b[j]) {
                    index = j;
                    break;
                }
            }
            this.indices[i] = index;
            ++i;
        }
        long[] nowMs = new long[this.size];
    }

    @Override
    public final TrackGroup a() {
        return this.group;
    }

    @Override
    public final int length() {
        return this.indices.length;
    }

    @Override
    public final Format b(int index) {
        return this.formats[index];
    }

    @Override
    public final Format i() {
        return this.formats[this.f()];
    }

    @Override
    public final int c(int index) {
        return this.indices[index];
    }

    @Override
    public void e() {
    }

    @Override
    public void j(float speed) {
    }

    @Override
    public void h() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        // The group is compared by identity, matching the identityHashCode used in hashCode.
        return this.group == other.group && Arrays.equals(this.indices, other.indices);
    }

    @Override
    public int hashCode() {
        // A computed hash of 0 is recomputed on each call, with the same result.
        if (this.hash == 0) {
            this.hash = 31 * System.identityHashCode(this.group) + Arrays.hashCode(this.indices);
        }
        return this.hash;
    }
}
