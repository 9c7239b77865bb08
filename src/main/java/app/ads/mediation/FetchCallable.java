/*
 * Adapts BannerSlot.fetchAd to a Callable, so calling it runs fetchAd on the caller's thread and
 * returns the result.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class FetchCallable implements Callable {

    public final BannerSlot holder;

    public FetchCallable(BannerSlot holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.fetchAd();
    }
}
