/*
 * Click handler for the video clip screen whose behavior is fixed by kind at construction: kind 0
 * opens the chosen clip in the editor, and any other value opens the VIP dialog.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.player.ExoVideoPlayer;
import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.bean.VideoMsgBean;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.VideoClipActivity;

public final class VideoClipClickListener implements View.OnClickListener {
   private final VideoClipActivity activity;
   // 0: open the clipped video in the editor, otherwise: show the VIP dialog
   private final int kind;

   public VideoClipClickListener(VideoClipActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            VideoClipActivity act = activity;
            // An end time of 0 or an empty path stops here with a toast, before any player or
            // session change.
            if (act.endMillis == 0 || TextUtils.isEmpty(act.videoPath)) {
               Toast.makeText(act.mActivity, "数据异常", Toast.LENGTH_SHORT).show();
               return;
            }
            ExoVideoPlayer videoPlayer = act.presenter;
            // The player may be null; when it is present, its updates are cancelled before the
            // screen is left.
            if (videoPlayer != null) {
               videoPlayer.cancelUpdates();
            }
            // The clip range travels as a VideoMsgBean extra under key_video_data with mode 0, and
            // a new VIDEO session is opened before MainActivity starts.
            VideoMsgBean msgBean = new VideoMsgBean(act.videoPath, act.startMillis, act.endMillis);
            GifSession.newSession(StoreEnum.VIDEO);
            Intent launcher = new Intent(act, MainActivity.class);
            launcher.putExtra("mode", 0);
            launcher.putExtra("key_video_data", msgBean);
            act.startActivity(launcher);
            // This screen finishes after launching the editor, so pressing back from the editor
            // does not return here.
            act.finish();
            break;
         default:
            FragmentActivity fragAct = activity;
            int zero = VideoClipActivity.DEFAULT_VALUE;
            fragAct.getClass();
            VipDialog vipDialog = new VipDialog();
            vipDialog.show(fragAct.getSupportFragmentManager(), "vip_dialog");
            break;
      }
   }
}
