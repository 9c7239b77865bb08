/*
 * Drives frame-by-frame playback of FramePlayer on the looper it is given. Each message wraps the
 * player's position into the clip and, while looping, updates the listener's wrapper. It then
 * finds the frame whose cumulative duration reaches the position and has Glide load that frame's
 * cached file into a FrameBitmapTarget. Message 10086 first advances the position by 100 ms times
 * speed; any other message redraws the current position unchanged.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.elvara.PicturePlayerWrapper;
import app.elvara.PlayerCallbackAdapter;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.FrameEntity;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import android.graphics.Bitmap;

public class FrameHandler extends Handler {
    public final FramePlayer player;

    public FrameHandler(FramePlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        List<FrameEntity> frames = this.player.frames;
        // With no frames nothing is drawn. For a 10086 message no next message is queued either,
        // so playback stops here.
        if (frames == null || frames.size() == 0) {
            return;
        }
        int what = msg.what;
        if (what == 10086) {
            FramePlayer framePlayer = this.player;
            framePlayer.position = (long) (100 * framePlayer.speed + framePlayer.position);
        }

        FramePlayer framePlayer = this.player;
        // Wraps the position into startTime plus clipDuration. With start 0 and a clip of 1000,
        // position 1100 gives 100. Position 1000 gives 0, which the next check lifts back to 1000,
        // so the last moment stays at the end instead of jumping to the start.
        long offset = (long) ((float) (framePlayer.position - framePlayer.startTime) % (float) framePlayer.clipDuration);
        if (offset == 0L && framePlayer.position != framePlayer.startTime) {
            offset = framePlayer.clipDuration;
        }

        framePlayer.position = framePlayer.startTime + offset;
        if (framePlayer.looping) {
            BasePlayer.Listener listener = framePlayer.listener;
            if (listener != null) {
                // Assumes the listener is a PlayerCallbackAdapter; any other Listener type makes
                // this cast throw.
                PlayerCallbackAdapter adapter = (PlayerCallbackAdapter) listener;
                if (adapter.wrapper.player.isPlaying()) {
                    PicturePlayerWrapper wrapper = adapter.wrapper;
                    wrapper.player.keepInTrimWindow();
                    Player wrappedPlayer = wrapper.player;
                    if (wrappedPlayer != null) {
                        wrapper.updateProgress(wrappedPlayer.getCurrentPosition());
                    }
                }
            }
        }

        long position = this.player.position;
        long elapsed = 0L;
        int index = 0;

        // find the frame that covers the current position
        for (int i = 0; i < this.player.frames.size(); ++i) {
            elapsed += (long) this.player.frames.get(i).duration;
            if (elapsed >= position) {
                index = i;
                break;
            }
        }

        RequestBuilder<Bitmap> request = Glide.with(BaseApplication.appContext).asBitmap().load(this.player.frames.get(index).cachePath);
        Objects.requireNonNull(request);
        RequestBuilder<Bitmap> options = request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
        options.into(new FrameBitmapTarget(this, what));
    }
}
