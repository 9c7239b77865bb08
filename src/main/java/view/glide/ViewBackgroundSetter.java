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
 * A Glide CustomTarget that unconditionally sets each loaded drawable as the view's background. On
 * clear, nothing is reset, so the previous drawable stays.
 */
public class ViewBackgroundSetter extends CustomTarget {

    public final View view;

    public ViewBackgroundSetter(View view) {
        this.view = view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Drawable drawable = (Drawable) o;
        // The cast assumes the load yields a Drawable.
        view.setBackground(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
