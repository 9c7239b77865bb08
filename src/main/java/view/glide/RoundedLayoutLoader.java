/*
 * Waits for the next layout change of a view, then loads the stored drawable center-cropped and
 * rounded to the view's measured size, and sets it as the background. The result is applied only
 * if the view's tag under androidx.loader.R.id.action_container still equals the stored tag.
 */
package view.glide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import g2.CenterCropTransform;
import g2.RoundCorners;

import r2.ResourceTarget;

import s2.ResourceTransition;

import t1.ImageLoader;
import t1.LoadRequest;

import u2.TargetExecutors;

public class RoundedLayoutLoader implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;
    public final float radius;
    public final String tag;

    public RoundedLayoutLoader(View view, Drawable drawable, float radius, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.radius = radius;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is removed before loading, so later layout passes do not start more
        // requests.
        view.removeOnLayoutChangeListener(this);

        // The center crop runs before the corner rounding, so the corners are cut on the cropped
        // image. The float radius is truncated for RoundCorners, so 7.9 becomes 7.
        LoadRequest<Drawable> request = ImageLoader.with(view)
                .load(drawable)
                .transforms(new CenterCropTransform(),new RoundCorners((int)radius))
                .override(view.getMeasuredWidth(), view.getMeasuredHeight());
        request.into(new ResourceTarget() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(@NonNull Object o, @Nullable ResourceTransition transition) {
                        Drawable drawable = (Drawable) o;
                        // A view that has been given a different tag keeps its current background.
                        // Its tag must be a non-null String for this cast and equals call.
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
