/*
 * Player listener that setFrames attaches to each new FramePlayer; every time update it receives
 * is ignored.
 */
package app.elvara;

import app.player.BasePlayer;

public class PlayerCallbackAdapter implements BasePlayer.Listener {
    public final PicturePlayerWrapper wrapper;

    public PlayerCallbackAdapter(PicturePlayerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onTimeUpdated(long position, long start, long end, float ratio) {
    }
}
