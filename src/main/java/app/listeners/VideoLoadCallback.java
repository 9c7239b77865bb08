/*
 * Size callback for the video screen's player: with video info it trims playback to the whole
 * clip, from 0 to the duration, and then prepares; without info it shows a toast and closes the
 * screen.
 */
package app.listeners;

import app.device.AppUtils;
import app.editor.VideoInfo;
import app.player.ExoVideoPlayer;
import com.brivaza.gifmaker.ui.activities.VideoActivity;

public class VideoLoadCallback implements ExoVideoPlayer.SizeCallback {
 private final VideoActivity activity;

 public VideoLoadCallback(VideoActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onSizeReady(VideoInfo info) {
  if (info != null) {
   long endTime = info.duration;
   ExoVideoPlayer player = activity.videoPlayer;
   player.trimStart = 0L;
   player.trimEnd = endTime;
   player.prepare();
  } else {
   AppUtils.showToast("文件损坏");
   activity.finish();
  }
 }
}
