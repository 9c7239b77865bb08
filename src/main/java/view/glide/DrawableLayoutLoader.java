/*
 * Waits for the next layout change of a view, then loads the stored drawable at the view's
 * measured size and sets the result as its background. The result is applied only if the view's
 * tag under androidx.loader.R.id.action_container still equals the tag given at construction.
 */
package view.glide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import r2.ResourceTarget;

import s2.ResourceTransition;

import t1.ImageLoader;
import t1.LoadRequest;

import u2.TargetExecutors;

public class DrawableLayoutLoader implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;
    public final String tag;


    public DrawableLayoutLoader(View view, Drawable drawable, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself first, so the load runs once and not on every later layout.
        view.removeOnLayoutChangeListener(this);


        // The measured size is read only now, after layout, so the request is sized to the
        // laid-out view.
        LoadRequest<Drawable> request = ImageLoader.with(view)
                .load(drawable)
                .override(view.getMeasuredWidth(), view.getMeasuredHeight());
        request.into(new ResourceTarget() {
                       @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                       @Override
                       public void onResourceReady(@NonNull Object o, @Nullable ResourceTransition transition) {
                           Drawable drawable = (Drawable) o;
                           // The tag check drops a result for a view that has since been given
                           // another tag. The view's tag must be a non-null String here, since it
                           // is cast and equals is called on it.
                           if (((String) view.getTag(androidx.loader.R.id.action_container)).equals(tag)) {
                               view.setBackground(drawable);
                           }
                       }

                       @Override
                       public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                   },null,
                        request,
                        TargetExecutors.DEFAULT);
    }
}
