/*
 * Holds the presenter and frame player for frame-strip actions; TimelineSetupTask attaches one to
 * each new FrameAdapter.
 */
package app.elvara;

import app.player.FramePlayer;

import com.brivaza.gifmaker.timeline.adapter.FrameAdapter;

public class FrameItemListener implements FrameAdapter.FrameActionListener {
    public final PicturePlayerWrapper presenter;
    public final FramePlayer player;

    public FrameItemListener(PicturePlayerWrapper presenter, FramePlayer framePlayer) {
        this.presenter = presenter;
        this.player = framePlayer;
    }

}
