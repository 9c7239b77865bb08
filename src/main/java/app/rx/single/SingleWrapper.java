/*
 * Turns a single-value source into a stream: each subscription wraps the downstream observer and
 * subscribes that wrapper to the source. The wrapper hands itself downstream as the Disposable, so
 * dispose and isDisposed act on the upstream handle it stores. Errors pass straight through.
 */
package app.rx.single;

import io.reactivex.internal.disposables.DisposableHelper;

import oa.FileObservable;
import oa.Observer2;
import oa.SingleObserver;
import oa.SingleSource;

import qa.Disposable;

public final class SingleWrapper<T> extends FileObservable<T> {

    public final SingleSource<? extends T> source;

    public SingleWrapper(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new WrapperObserver<>(observer));
    }

    public static final class WrapperObserver<T> implements SingleObserver<T>, Disposable {

        public final Observer2<? super T> downstream;

        public Disposable upstream;

        public WrapperObserver(Observer2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            // Needs onSubscribe to have run first, since upstream is null until then.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a null handle or a second one once upstream is set, so upstream is
            // assigned once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        // A single value is forwarded as one item followed by completion.
        @Override
        public void onSuccess(T value) {
            downstream.onNext(value);
            downstream.onComplete();
        }
    }
}
