/*
 * Adapts BannerSlot.bid to a Callable and returns its result unchanged to whoever runs it.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class BidCallable implements Callable {

    public final BannerSlot holder;

    public BidCallable(BannerSlot holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.bid();
    }
}
