/*
 * On each ticker frame, advances the clip screen's player and passes the player's current
 * position, with the wall-clock time, to the clip container's progress display.
 */
package app.listeners;

import app.support.FrameTicker;

import com.brivaza.gifmaker.ui.activities.VideoClipActivity;

public class VideoClipProgressListener implements FrameTicker.FrameListener2 {
    public final VideoClipActivity activity;
    public VideoClipProgressListener(VideoClipActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFrame(long frame) {
        activity.presenter.tick();
        long cur = activity.presenter.getCurrentPosition();
        long now = System.currentTimeMillis();
        activity.clipContainer.setProgress(cur,now);
    }
}
