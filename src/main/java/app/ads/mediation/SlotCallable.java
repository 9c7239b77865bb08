/*
 * Adapts AdLoader2.loadSlot to a Callable and returns its result unchanged when run.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class SlotCallable implements Callable {

    public final AdLoader2 holder;

    public SlotCallable(AdLoader2 holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.loadSlot();
    }
}
