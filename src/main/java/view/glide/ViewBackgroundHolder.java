package view.glide;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide CustomTarget that sets every loaded drawable as the view's background, with no tag
 * check. Clearing the load leaves the last background in place.
 */
public class ViewBackgroundHolder extends CustomTarget {

    public final View view;

    public ViewBackgroundHolder(View view) {
        this.view = view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable drawable = (Drawable) resource;
        // The resource is cast to Drawable, so the request must produce a Drawable.
        view.setBackground(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
