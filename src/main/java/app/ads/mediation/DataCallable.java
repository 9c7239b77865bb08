/*
 * Adapts an ad loader to Callable, so an executor can run its loadAd and return whatever it
 * yields.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class DataCallable implements Callable {
    public final AdProvider.AdLoader2 source;

    @Override
    public Object call() {
        return this.source.loadAd();
    }

    public DataCallable(AdProvider.AdLoader2 source) {
        this.source = source;
    }
}
