/*
 * Serialises events from a chain of inner sources into one downstream Observer and delivers only
 * the events of the current inner source. Each inner callback queues a pair, the inner Disposable
 * and a NotificationLite value, then calls drain. drain runs on one thread at a time through the
 * wip counter and matches each pair against current. A match either switches the current inner,
 * ends the stream or emits a value. terminated stops new work and keeps onError or onComplete from
 * reaching downstream more than once.
 */
package rx.disposables;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class QueueObserver extends WipCounter implements Disposable {

    public final Observer downstream;

    public final SpscLinkedArrayQueue<Object> queue;

    public volatile Disposable current;

    public Disposable upstream;

    public volatile boolean terminated;

    public QueueObserver(Observer actual, Disposable main, int prefetch) {
        this.downstream = actual;
        this.upstream = main;
        this.queue = new SpscLinkedArrayQueue<>(prefetch);
        // Starting from EmptyDisposable lets the first innerSubscribe pair, which is tagged with
        // this value, match and install the first inner.
        this.current = EmptyDisposable.INSTANCE;
    }

    public void disposeUpstream() {
        Disposable b = upstream;
        upstream = null;
        if (b != null) {
            b.dispose();
        }
    }

    public void drain() {
        // Only the caller that moves wip up from 0 drains; others just raise the count so the
        // running drain loops again. For example, while A drains with wip at 1, B offers and
        // raises it to 2. A finds the queue empty, subtracts 1, sees 1, loops and picks up B's
        // pair before leaving at 0.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        SpscLinkedArrayQueue<Object> q = queue;
        Observer a = downstream;

        int missed = 1;

        for (; ; ) {

            for (; ; ) {
                // entries are queued in pairs: the source disposable, then the notification
                Object o = q.poll();

                if (o == null) {
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    Object v = q.poll();

                    // Pairs tagged with an inner that is no longer current are dropped, so events
                    // from replaced sources never reach downstream.
                    if (o == current) {
                        if (NotificationLite.isDisposable(v)) {
                            Disposable d = NotificationLite.getDisposable(v);
                            current.dispose();
                            if (terminated) {
                                // A switch processed after termination disposes the new inner at
                                // once instead of installing it.
                                d.dispose();
                            } else {
                                current = d;
                            }
                        } else if (NotificationLite.isError(v)) {
                            // Remaining queued events are discarded on error or completion, and
                            // the outer source is disposed as well.
                            q.clear();
                            disposeUpstream();
                            Throwable e = NotificationLite.getError(v);
                            if (!terminated) {
                                terminated = true;
                                a.onError(e);
                            } else {
                                RxJavaPlugins.onError(e);
                            }
                        } else if (NotificationLite.isComplete(v)) {
                            q.clear();
                            disposeUpstream();
                            if (!terminated) {
                                terminated = true;
                                a.onComplete();
                            }
                        } else {
                            a.onNext(NotificationLite.getValue(v));
                        }
                    }
                }
            }
        }
    }

    public boolean innerNext(Object value, Disposable inner) {
        if (terminated) {
            return false;
        }
        queue.offer(inner, NotificationLite.next(value));
        drain();
        return true;
    }

    public void innerError(Throwable exc, Disposable inner) {
        if (terminated) {
            RxJavaPlugins.onError(exc);
            return;
        }
        queue.offer(inner, NotificationLite.error(exc));
        drain();
    }

    public void innerComplete(Disposable inner) {
        // There is no terminated check here; drain only passes completion on while terminated is
        // still false.
        queue.offer(inner, NotificationLite.complete());
        drain();
    }

    public boolean innerSubscribe(Disposable inner) {
        if (terminated) {
            return false;
        }

        // The switch is tagged with the inner that is current at offer time, so if another switch
        // is processed first, this one no longer matches and is skipped.
        queue.offer(current, NotificationLite.disposable(inner));
        drain();
        return true;
    }

    @Override
    public void dispose() {
        // Marks termination and disposes the outer and the current inner; queued pairs stay in the
        // queue.
        if (!terminated) {
            terminated = true;
            disposeUpstream();
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        Disposable d = upstream;
        // Reports the outer's state while one is held, and terminated once disposeUpstream has
        // cleared it.
        return d != null ? d.isDisposed() : terminated;
    }
}
