package app.listeners;

import androidx.lifecycle.Observer;

import app.device.AppUtils;
import app.player.ExoVideoPlayer;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;
import com.brivaza.gifmaker.ui.activities.VideoClipActivity;
import com.brivaza.gifmaker.utils.Config;

/**
 * One observer class serves three activities. The kind value picks the branch and target is cast
 * to the matching activity, so each constructor sets the pair together.
 */
public final class ActivityObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object arg1) {
        switch (kind) {
            case 0: {
                GifCompressActivity compress = (GifCompressActivity) target;
                boolean vip = AppUtils.isVipOrTrial();
                // The tip is hidden only on the first change to VIP, while vipUnlocked is still
                // false. VIP settings are reapplied on every change that finds VIP or trial.
                // A user who became VIP (or trial) while on the screen gets the VIP options
                // without reopening it.
                if (!compress.isVip && vip) {
                    compress.isVip = true;
                }
                if (vip) {
                    compress.initVipState();
                }
                return;
            }
            case 1: {
                SaveParamsActivity params = (SaveParamsActivity) target;
                boolean vip = AppUtils.isVipOrTrial();
                if (!params.histogramEnabled && vip) {
                    params.histogramEnabled = true;
                }
                if (vip) {
                    params.initHistogramState();
                }
                return;
            }
            default: {
                // Any kind other than 0 or 1 ends up here, so target must be a VideoClipActivity.
                VideoClipActivity clip = (VideoClipActivity) target;
                // Only reload the clip once the ticker and the video info are ready
                if (clip.progressTimer != null && clip.playerManager != null) {
                    // The selection limits follow the (new) VIP state, and the thumbnails are
                    // rebuilt for them.
                    clip.applyVipConfig();
                    clip.clipSession.generateThumbnails(clip.videoPath, clip.playerManager);
                    // The selection end is the last position capped at the configured maximum. For
                    // example, a 90000 ms video with a 15000 ms cap ends at 15000.
                    long end = clip.endMillis = Math.min(clip.lastPosition, Config.Companion.getMaxSelection());
                    clip.updateSelectionText(clip.startMillis, end);
                    ExoVideoPlayer presenter = clip.presenter;
                    // Trim bounds are set before applyTrim and seekTo so that playback restarts
                    // inside the new range.
                    presenter.trimStart = clip.startMillis;
                    presenter.trimEnd = clip.endMillis;
                    presenter.applyTrim();
                    clip.progressTimer.start();
                    clip.presenter.seek(clip.startMillis);
                }
                return;
            }
        }
    }

    public ActivityObserver(GifCompressActivity arg1) {
        super();
        this.kind = 0;
        this.target = arg1;
    }

    public ActivityObserver(SaveParamsActivity arg1) {
        super();
        this.kind = 1;
        this.target = arg1;
    }

    public ActivityObserver(VideoClipActivity arg1) {
        super();
        this.kind = 2;
        this.target = arg1;
    }
}
