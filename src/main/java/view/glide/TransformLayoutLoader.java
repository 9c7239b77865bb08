/*
 * Waits for the next layout change of a view, then loads the stored drawable through the supplied
 * RoundedCornersTransformation at the view's measured size, and sets the result as the background.
 * The result is used only while the view's tag under androidx.loader.R.id.action_container still
 * equals the stored tag.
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

public class TransformLayoutLoader implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;
    public final RoundedCornersTransformation transformation;
    public final String tag;


    public TransformLayoutLoader(View view, Drawable drawable, RoundedCornersTransformation transformation, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.transformation = transformation;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first limits the work to a single load.
        view.removeOnLayoutChangeListener(this);


        // The measured size is read after layout, so the request gets the view's real dimensions.
        // The same transformation instance is applied to every load made with it.
        LoadRequest<Drawable> request = ImageLoader.with(view)
                .load(drawable)
                .transform(transformation)
                .override(view.getMeasuredWidth(), view.getMeasuredHeight());
        request.into(new ResourceTarget() {
                       @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                       @Override
                       public void onResourceReady(@NonNull Object o, @Nullable ResourceTransition transition) {
                           Drawable drawable = (Drawable) o;
                           // Results for a view that now has another tag are dropped. The tag must
                           // be a non-null String, since it is cast and compared here.
                           if (((String) view.getTag(androidx.loader.R.id.action_container)).equals(tag)) {
                               view.setBackground(drawable);
                            }
                       }

                       @Override
                       public void onLoadCleared(@Nullable Drawable placeholder) {
                       }
                   },
                        null,
                        request,
                        TargetExecutors.DEFAULT);
    }
}
