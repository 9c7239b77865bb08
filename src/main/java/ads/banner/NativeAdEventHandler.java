/*
 * Forwards native ad events to the owning NativeAd. Exposure builds an event-60009 result through
 * EventReporter and passes it to the ad's callback, clicks go to NativeAd.click, and errors and
 * status changes are ignored.
 */
package ads.banner;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import app.ads.mediation.EventReporter;

public class NativeAdEventHandler implements NativeADEventListener {

    public final NativeAd nativeAd;

    public NativeAdEventHandler(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onADExposed() {
        DebugLog.log("onADExposed");
        // Without a registered callback the exposure is only logged.
        if (nativeAd.callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            EventReporter.putEvent(60009, result, -99999987, -99999985, Void.class);
            nativeAd.callback.apply(result);
        }
    }

    @Override
    public void onADClicked() {
        DebugLog.log("onADClicked");
        nativeAd.click();
    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADStatusChanged() {

    }
}
