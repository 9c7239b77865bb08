/*
 * Waits for the next layout change of a view, then loads the stored drawable as a Drawable,
 * center-cropped to the view's measured size, and sets it as the background. The result is used
 * only while the view's tag under androidx.loader.R.id.action_container still matches the stored
 * tag.
 */
package view.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g2.CenterCropTransform;

import r2.ResourceTarget;

import s2.ResourceTransition;

import t1.ImageLoader;
import t1.LoadRequest;

import u2.TargetExecutors;

public class GifLayoutLoader implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;
    public final String tag;

    public GifLayoutLoader(View view, Drawable drawable, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first makes this a one-shot load rather than one load per layout pass.
        view.removeOnLayoutChangeListener(this);

        // The measured width and height are valid only after layout, which is why the request is
        // built inside this callback.
        LoadRequest<Drawable> request = ImageLoader.with(view)
                .asDrawable()
                .load(drawable)
                .applyTransform(new CenterCropTransform(), true)
                .override(view.getMeasuredWidth(), view.getMeasuredHeight());
        request.into(new ResourceTarget() {
                       @Override
                       public void onResourceReady(@NonNull Object o, @Nullable ResourceTransition
                               transition) {
                           Drawable drawable = (Drawable) o;
                           // A result whose view now has a different tag is ignored; the tag must
                           // be a non-null String for this cast and call.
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
