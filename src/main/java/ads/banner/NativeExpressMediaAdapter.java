/*
 * Relays video playback events from an express native ad view to a NativeExpressCallback. Only
 * completion and errors are acted on: each logs the view, then, if the callback has an
 * eventHandler, builds a SparseArray of event data and passes it to that handler. Every other
 * playback notification is an empty method.
 */
package ads.banner;

import android.util.SparseArray;

import mediation.AdReporter;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeExpressMediaAdapter implements NativeExpressMediaListener {

    public final NativeExpressCallback videoCallback;

    public NativeExpressMediaAdapter(NativeExpressCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        if (videoCallback.eventHandler != null) {
            SparseArray<Object> array = new SparseArray<>();
            // AdReporter.fillEvent fills the completion event's code and keys, while the error
            // path below puts the same two keys in by hand.
            AdReporter.fillEvent(60005, array, -99999987, -99999985, Void.class);
            videoCallback.eventHandler.apply(array);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        DebugLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        // With no eventHandler, the error is only logged and then dropped.
        if (videoCallback.eventHandler != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60010);
            array.put(-99999985, Void.class);
            // Unlike completion, the error event has one more entry: the SDK's AdError wrapped in
            // AdErrorInfo under key 50006.
            array.put(50006, new AdErrorInfo(adError));
            videoCallback.eventHandler.apply(array);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }
}
