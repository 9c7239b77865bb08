/*
 * Receives the loaded video's info for the clip screen; null info shows an error toast and closes
 * the screen. Otherwise it stores the info and duration, builds thumbnails, caps the selection end
 * at the max selection, sets the player's trim range, restarts playback and updates the selection
 * text.
 */
package app.listeners;

import app.device.AppUtils;
import app.editor.VideoInfo;
import app.player.ExoVideoPlayer;

import com.brivaza.gifmaker.ui.activities.VideoClipActivity;
import com.brivaza.gifmaker.utils.Config;

public class VideoClipLoadListener implements ExoVideoPlayer.SizeCallback {
    public final VideoClipActivity activity;
    public VideoClipLoadListener(VideoClipActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onSizeReady(VideoInfo info) {
        if(info==null){
            AppUtils.showToast("文件异常");
            activity.finish();
            return;
        }
        activity.playerManager = info;
        activity.lastPosition = info.duration;
        activity.clipSession.generateThumbnails(activity.videoPath,info);
        // The end is the shorter of the duration and the limit. With 20000 ms of video and a 10000
        // ms limit the end becomes 10000; with 6000 ms of video it stays 6000.
        long len = Math.min(activity.lastPosition,Config.Companion.getMaxSelection());
        if(activity.lastPosition>Config.Companion.getMaxSelection()){
            activity.endMillis = len;
        }else{
            activity.endMillis = activity.lastPosition;
        }
        activity.presenter.trimStart = activity.startMillis;
        activity.presenter.trimEnd = activity.endMillis;
        activity.presenter.restart();
        activity.updateSelectionText(activity.startMillis,activity.endMillis);
    }
}
