/*
 * Receives a frame bitmap decoded by Glide for FrameHandler, shows it centered inside the player's
 * GPUImageView, and keeps the playback loop going. When the request came from a 10086 message and
 * the player is still playing, it queues the next 10086 message 100 ms later. Because scheduling
 * happens after display, the real frame interval is 100 ms plus the load time.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class FrameBitmapTarget extends CustomTarget<Bitmap> {
    public final FrameHandler handler;
    public final int what;

    public FrameBitmapTarget(FrameHandler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.handler.player.imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.handler.player.imageView.setImage(bitmap);
        // while playing, schedule the next frame once this one is shown
        if (what == 10086) {
            FramePlayer player = this.handler.player;
            if (player.playing) {
                player.handler.sendEmptyMessageDelayed(10086, 100);
            }
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
