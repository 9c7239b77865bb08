/*
 * An RxJava map step that replaces whatever value arrives with the frame the adapter's callback
 * returns after seeking to the position fixed at construction.
 */
package com.brivaza.gifmaker.ui.adapters;

import io.reactivex.functions.Function;

public class SeperateItemFunction implements Function<Object, Object> {

    public final com.brivaza.gifmaker.ui.adapters.GifSeperateAdapter adapter;
    public final int position;

    public SeperateItemFunction(GifSeperateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object apply(Object value) {
        Integer i = (Integer) value;
        return adapter.callback.seekToFrameAndGet(position);
    }
}
