/*
 * Adapts an interstitial holder to Callable, so an executor can run its loadAd and return the
 * result.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class SourceCallable implements Callable {
    public final InterstitialHolder source;

    public SourceCallable(InterstitialHolder source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.loadAd();
    }
}
