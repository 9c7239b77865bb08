/*
 * Holds one selection per slot and compares by content: two arrays are equal when their selections
 * are equal pair by pair. The hash is 527 plus Arrays.hashCode of the elements, computed once and
 * cached.
 */
package app.trackselection;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class TrackSelectionArray {
    public final IndexedTrackGroup[] selections;
    public int hash;

    public TrackSelectionArray(IndexedTrackGroup ... selections) {
        // The given array is stored as is, and equals and hashCode read it directly.
        this.selections = selections;
        int n = selections.length;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelectionArray.class != obj.getClass()) {
            return false;
        }
        TrackSelectionArray other = (TrackSelectionArray) obj;
        return Arrays.equals(this.selections, other.selections);
    }

    @Override
    public int hashCode() {
        if (this.hash == 0) {
            this.hash = 527 + Arrays.hashCode(this.selections);
        }
        return this.hash;
    }
}
