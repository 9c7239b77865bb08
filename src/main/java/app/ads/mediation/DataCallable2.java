/*
 * Adapts RewardSlot.collectData to a Callable and returns its result unchanged when run.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class DataCallable2 implements Callable {

    public final RewardSlot holder;

    public DataCallable2(RewardSlot holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.collectData();
    }
}
