package com.brivaza.gifmaker.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.gif.GifUtils;

/**
 * Opens this app's page in the app market so the user can leave a comment, and reports back
 * through callback: fail() when no market opens, success() when the user returns to the observed
 * lifecycle. It is added to that lifecycle before launchCommentPage and removes itself once it has
 * reported.
 */
public class CommentObserver implements LifecycleEventObserver {

    public interface Callback2 {
        void success();

        void fail();
    }

    public Callback2 callback;
    private boolean launched;

    public void launchCommentPage(Context context) {
        launched = GifUtils.openAppStore(context);
        if (!launched && callback != null) {
            callback.fail();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && launched) {
            launched = false;
            source.getLifecycle().removeObserver(this);
            if (callback != null) {
                callback.success();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
