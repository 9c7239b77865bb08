/*
 * Forwards native ad SDK events to a NativeAdCallback. Exposure builds a SparseArray event for the
 * callback's eventHandler, clicks go to onClicked, and status changes and errors are ignored.
 */
package ads.banner;

import android.util.SparseArray;

import mediation.AdReporter;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventAdapter implements NativeADEventListener {

    public final NativeAdCallback adCallback;

    public NativeAdEventAdapter(NativeAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void onADExposed() {
        DebugLog.log("onADExposed");
        // Exposure is reported only when an eventHandler is set; without one, nothing is built
        // after the log line.
        if (adCallback.eventHandler != null) {
            SparseArray<Object> array = new SparseArray<>();
            AdReporter.fillEvent(60009, array, -99999987, -99999985, Void.class);
            adCallback.eventHandler.apply(array);
        }
    }

    @Override
    public void onADStatusChanged() {}

    @Override
    public void onADError(AdError adError) {}

    @Override
    public void onADClicked() {
        DebugLog.log("onADClicked");
        adCallback.onClicked();
    }
}
