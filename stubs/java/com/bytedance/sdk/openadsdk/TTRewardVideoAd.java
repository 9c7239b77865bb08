// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A reward video ad. Showing it plays it on a screen of its own (PlaceholderVideoActivity); when
 * the video has played the reward is granted, then the ad closes.
 */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    private final MediationBaseManager mediationManager;
    private final long expirationTimestamp = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.mediationManager = new MediationBaseManager(slot.getCodeId());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        PlaceholderVideoActivity.play(activity, new PlaceholderVideoActivity.Playback() {
            @Override
            public void shown() {
                l.onAdShow();
            }

            @Override
            public void played() {
                l.onVideoComplete();
                l.onRewardArrived(true, 0, new Bundle());
                l.onRewardVerify(true, 0, "", 0, "");
            }

            @Override
            public void closed() {
                l.onAdClose();
            }
        });
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
