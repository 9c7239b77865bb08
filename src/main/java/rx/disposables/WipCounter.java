/*
 * Supplies the atomic work-in-progress count that QueueObserver's drain uses to admit one drainer.
 */
package rx.disposables;

import java.util.concurrent.atomic.AtomicInteger;

public class WipCounter {

    public final AtomicInteger wip = new AtomicInteger();
}
