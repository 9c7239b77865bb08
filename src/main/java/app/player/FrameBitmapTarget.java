package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Receives the loaded frame bitmap and shows it. The what field is the message code that requested
 * the load.
 */
public class FrameBitmapTarget extends r2.c_2 {
    public final FrameHandler handler;
    public final int what;

    public FrameBitmapTarget(FrameHandler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void a(@NonNull Object resource, @Nullable s2.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.handler.player.imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.handler.player.imageView.setImage(bitmap);
        // while playing, schedule the next frame once this one is shown
        if (what == 10086) {
            FramePlayer player = this.handler.player;
            // Checked again here because a pause may land while the bitmap loads, and a paused
            // player ends the chain.
            if (player.playing) {
                player.handler.sendEmptyMessageDelayed(10086, 100);
            }
        }
    }

    @Override
    public void g(@Nullable Drawable placeholder) {
    }
}
