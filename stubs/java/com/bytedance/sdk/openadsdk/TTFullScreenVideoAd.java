// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;

/** A full-screen video ad. Showing it plays at once and closes, without an Activity of its own. */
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
        TTAdSdk.postInTurn(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
            }
        }, new Runnable() {
            @Override
            public void run() {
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
