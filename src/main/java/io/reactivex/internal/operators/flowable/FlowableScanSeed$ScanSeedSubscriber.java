package io.reactivex.internal.operators.flowable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;

import java.util.Objects;

import org.reactivestreams.Subscriber;

/**
 * Folds upstream items into an accumulated value starting from the seed;
 * each item emits the previous accumulation and completion emits the last one.
 *
 * @param <T> the input value
 * @param <R> the accumulated output, initial value given by seed
 */
public final class FlowableScanSeed$ScanSeedSubscriber<T, R> extends SinglePostCompleteSubscriber<T, R> {

  private static final long serialVersionUID = -1776795561228106469L;

  public final BiFunction<R, ? super T, R> accumulator;

  public FlowableScanSeed$ScanSeedSubscriber(Subscriber<? super R> actual, BiFunction<R, ? super T, R> accumulator, R seed) {
    super(actual);
    this.accumulator = accumulator;
    this.value = seed;
  }

  @Override
  public void onNext(T t) {
    // The value before applying t is emitted, e.g. seed 0 with a sum over 1 and 2 emits 0 and 1,
    // then 3 on completion.
    R v = value;

    R u;
    try {
      u = Objects.requireNonNull(accumulator.apply(v, t), "The accumulator returned a null value");
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);
      // Upstream is cancelled before signalling the error so no further items reach the
      // accumulator.
      s.cancel();
      onError(ex);
      return;
    }

    value = u;
    // Counts one delivered item so complete() can account for what was requested.
    produced++;

    actual.onNext(v);
  }

  @Override
  public void onError(Throwable t) {
    // Drops the accumulation so it is not held after termination.
    value = null;
    actual.onError(t);
  }

  @Override
  public void onComplete() {
    complete(value);
  }
}
