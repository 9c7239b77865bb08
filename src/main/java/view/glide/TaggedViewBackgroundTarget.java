/*
 * A Glide CustomTarget that sets the loaded drawable as the view's background, but only while the
 * view's tag under androidx.loader.R.id.action_container equals the stored tag. Clearing the load
 * leaves the background as it is.
 */
package view.glide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class TaggedViewBackgroundTarget extends CustomTarget {

    public final View view;
    public final String tag;

    public TaggedViewBackgroundTarget(View view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Drawable drawable = (Drawable) o;
        // The cast and the equals call require the view's tag to be a non-null String when the
        // result arrives.
        if (((String) view.getTag(androidx.loader.R.id.action_container)).equals(tag)) {
            view.setBackground(drawable);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
