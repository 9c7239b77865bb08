// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;

/** A full-screen video ad. Showing it plays it on a screen of its own (PlaceholderVideoActivity), which then closes. */
public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.mediationManager = new MediationBaseManager(slot.getCodeId());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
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
            }

            @Override
            public void closed() {
                l.onAdClose();
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
