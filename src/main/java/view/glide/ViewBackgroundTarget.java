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
 * A Glide CustomTarget that puts each loaded drawable straight onto the view's background, with no
 * tag check. onLoadCleared does nothing, so the background survives clearing.
 */
public class ViewBackgroundTarget extends CustomTarget {

    public final View view;

    public ViewBackgroundTarget(View view) {
        this.view = view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Drawable drawable = (Drawable) o;
        // The resource must be a Drawable, since it is cast before use.
        view.setBackground(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
