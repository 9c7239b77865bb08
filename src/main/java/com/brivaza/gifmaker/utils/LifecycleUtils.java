package com.brivaza.gifmaker.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs a block once its lifecycle is resumed: at once when it already is, otherwise at the next
 * ON_RESUME. A lifecycle destroyed before then drops the block. Call on the main thread.
 */
public class LifecycleUtils {

    public static void runWhenResumed(Lifecycle lifecycle, Runnable block) {
        Lifecycle.State state = lifecycle.getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            block.run();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this);
                    block.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }
}
