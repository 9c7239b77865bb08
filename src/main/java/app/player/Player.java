/*
 * Common contract for the video player and the frame player, so callers can drive playback,
 * seeking, speed and a start-to-end range without knowing which one backs them.
 */
package app.player;

import android.util.Size;

public interface Player {

    void keepInTrimWindow();

    Size getFrameSize();

    void cancelUpdates();

    void seek(long position);

    void pause();

    void seekTo(long time, boolean updateListener);

    void start2();

    long getCurrentPosition();

    long getDuration();

    long getEndTime();

    long getStartTime();

    void setSpeed(float speed);

    void restart();

    boolean isPlaying();

    void setRange(long startTime, long endTime);
}
