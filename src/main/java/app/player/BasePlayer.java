package app.player;

import android.content.Context;

/**
 * Holds range bounds, the looping flag and the listener. The default seekTo does nothing.
 */
public abstract class BasePlayer implements Player {
    public long startTime;
    public long endTime;
    /**
     * Looping is on unless a caller turns it off.
     */
    public boolean looping = true;

    public Context context;
    public Listener listener;


    public BasePlayer(android.content.Context context) {
        this.context = context;
    }

    @Override
    public void seekTo(long time, boolean updateListener) {

    }

    public interface Listener {

        /**
         * The play position moved; ratio is its share of the range from start to end.
         */
        void onTimeUpdated(long position, long start, long end, float ratio);
    }
}
