/*
 * Receives the banner ad SDK's callbacks and forwards them to the controller it was built with. A
 * received ad is wrapped in an adapter that is stored on the controller and passed to the
 * controller's callback in a SparseArray. Exposure, close, click and leave-app events then go to
 * that adapter and are dropped while none exists. A missing ad goes to the controller's error path
 * instead.
 */
package ads.banner;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import params.AdParamSetter;

public class BannerAdListener implements UnifiedBannerADListener {

    public final BannerAdController controller;

    public BannerAdListener(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onNoAD(AdError adError) {
        DebugLog.log("onNoAD adError = " + adError);
        BannerAdController.notifyError(this.controller, adError);
    }

    @Override
    public void onADReceive() {
        DebugLog.log("onADReceive");
        // With no callback this returns before any adapter is built, so later events reach only an
        // adapter left from an earlier ad.
        if (controller.callback == null) return;
        // Without a banner view the adapter keeps its previous value, possibly null, and that
        // value is still put into the data.
        if (controller.bannerView != null) {
            controller.adapter = new BannerAdAdapter(controller.bannerView);
        }
        SparseArray<Object> data = new SparseArray<>();
        AdParamSetter.set(60008, data, -99999987, -99999985, null);
        data.put(50005, controller.adapter);
        controller.callback.apply(data);
    }

    @Override
    public void onADExposure() {
        DebugLog.log("onADExposure ");
        if (controller.adapter != null) {
            controller.adapter.onExposure();
        }
    }

    @Override
    public void onADClosed() {
        DebugLog.log("onADClosed ");
        if (controller.adapter != null) {
            controller.adapter.onClose();
        }
    }

    @Override
    public void onADClicked() {
        DebugLog.log("onADClicked ");
        if (controller.adapter != null) {
            controller.adapter.onClick();
        }
    }

    @Override
    public void onADLeftApplication() {
        DebugLog.log("onADLeftApplication ");
        if (controller.adapter != null) {
            controller.adapter.onLeaveApp();
        }
    }
}
