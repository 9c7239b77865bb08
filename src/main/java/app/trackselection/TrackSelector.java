/*
 * Abstract track selector that subclasses complete. selectTracks takes the renderer capabilities,
 * the available track groups, a period id and the timeline, and it may throw ExoPlaybackException.
 * setInfo takes an optional object, and the listener field stays null until it is assigned.
 */
package app.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.i_2;

import l3.InitManager;
import l3.Timeline;
import datasource.InvalidationListener;

public abstract class TrackSelector {
    @Nullable
    public InvalidationListener listener;

    public abstract com.google.android.exoplayer2.trackselection.d_2 selectTracks(InitManager[] rendererCapabilities,
            TrackGroupArray trackGroups, i_2.a_2 periodId, Timeline timeline) throws ExoPlaybackException;

    public abstract void setInfo(@Nullable Object info);
}
