/*
 * Adapts InitManager.createProvider to a Callable that returns the created provider when run.
 */
package app.ads.mediation;

import java.util.concurrent.Callable;

public class ProviderCallable implements Callable {

    public final InitManager owner;

    public ProviderCallable(InitManager owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return owner.createProvider();
    }
}
