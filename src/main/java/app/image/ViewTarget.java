/*
 * Holds the view behind an image load through a weak reference, so a pending load doesn't keep the
 * view alive, and pushes finished drawables into it. Subclasses supply getView. displayDrawable
 * writes only on the main thread and reports whether anything was set.
 */
package app.image;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.imageloader.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewTarget implements ImageAware {

    public Reference<View> viewRef;
    public boolean attached;

    public ViewTarget(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");

        this.viewRef = new WeakReference<View>(view);
        this.attached = true;
    }

    /**
     * Falls back to this target's own identity hash once the view has been collected, so the value
     * can change after collection.
     */
    @Override
    public int getViewHash() {
        final View view = viewRef.get();
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean displayDrawable(Drawable drawable) {
        boolean set = false;
        // Views may only be touched on the main looper; from any other thread the drawable is
        // dropped with a warning and false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final View view = viewRef.get();
            if (view != null) {
                ((ImageView) view).setImageDrawable(drawable);
                // Animated drawables are started right after being set, so frame animations play
                // without a separate call.
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
                set = true;
            }
        } else {
            Logger.log(Log.WARN, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return set;
    }
}
