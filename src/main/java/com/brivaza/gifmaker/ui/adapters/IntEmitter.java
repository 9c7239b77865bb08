/*
 * An RxJava source that emits the single position given at construction to each subscriber. The
 * adapter argument is not kept.
 */
package com.brivaza.gifmaker.ui.adapters;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class IntEmitter implements ObservableOnSubscribe<Integer> {

    public final int position;

    public IntEmitter(GifSeperateAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        emitter.onNext(position);
    }
}
