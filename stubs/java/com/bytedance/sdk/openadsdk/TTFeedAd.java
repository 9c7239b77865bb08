// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.HashMap;
import java.util.Map;

/** A feed ad: render() reports the placeholder view rendered; it counts as shown once attached. */
public class TTFeedAd {

    private final Context context;
    private final AdSlot slot;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private View adView;
    private boolean shown;

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.mediationManager = new MediationNativeManager(slot.getCodeId());
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * This stub's render always succeeds and never calls onRenderFail, whereas the real SDK
     * reports a failed render through it.
     */
    public void render() {
        final View view = getAdView();
        TTAdSdk.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (renderListener != null) {
                    renderListener.onRenderSuccess(view, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), true);
                }
            }
        });
    }

    public View getAdView() {
        if (adView == null) {
            adView = TTAdSdk.placeholderView(context);
            int height = slot.getImgAcceptedHeight();
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && renderListener != null) {
                        shown = true;
                        renderListener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (renderListener != null) {
                        renderListener.onAdClick();
                    }
                }
            });
        }
        return adView;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    /**
     * This stub ignores the dislike callback and never calls it, whereas the real SDK calls it
     * when the user closes the ad through its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }
}
