/*
 * Glide target that shows a loaded bitmap in the gpuView of the wrapper reached through a
 * CacheErrorHandler, scaled with CENTER_INSIDE. Clearing the load does nothing.
 */
package app.elvara;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class PlayerImageTarget extends CustomTarget<Object> {
    public final CacheErrorHandler owner;

    public PlayerImageTarget(CacheErrorHandler handler) {
        super();
        this.owner = handler;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        // The resource is cast to Bitmap, so the request feeding this target must be built with
        // asBitmap.
        Bitmap bitmap = (Bitmap)resource;
        this.owner.host.gpuView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.owner.host.gpuView.setImage(bitmap);
    }
}
