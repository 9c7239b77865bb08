/*
 * Adapts InitManager.buildParams to a Callable. It captures the params map at construction and
 * returns the built result when called.
 */
package app.ads.mediation;

import java.util.Map;
import java.util.concurrent.Callable;

public class MapCallable implements Callable {

    public final InitManager owner;
    public final Map params;

    public MapCallable(InitManager owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public Object call() {
        return owner.buildParams(params);
    }
}
