package com.brivaza.gifmaker.ui.adapters;

public class IntEmitter implements oa.l_2<Integer> {

    public final int position;

    public IntEmitter(GifSeperateAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void a(oa.k_2<Integer> emitter) {
        // Emits the captured position once, without calling onComplete.
        emitter.onNext(position);
    }
}
