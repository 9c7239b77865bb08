/*
 * Plays a list of still frames as an animation in a GPUImageView by posting messages to a
 * FrameHandler on the main looper. start2 and restart send the advancing 10086 message, each shown
 * frame schedules the next one, and pause or cancelUpdates clear the queue to stop the loop.
 * Positions are milliseconds measured against the summed frame durations. setRange or
 * updateFrameTimes must set clipDuration before playback, since the handler wraps the position by
 * it.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.brivaza.gifmaker.bean.FrameEntity;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FramePlayer extends BasePlayer {
    public List<FrameEntity> frames;
    public long position;
    public long clipDuration;
    public boolean playing;
    public GPUImageView imageView;
    /**
     * Multiplies the 100 ms step added per tick, so 2 plays twice as fast.
     */
    public float speed = 1f;
    public Handler handler;


    public FramePlayer(Context context, List<FrameEntity> frames, GPUImageView gpuImageView) {
        super(context);
        // Uses the main looper so frame loads and view updates run on the UI thread.
        handler = new FrameHandler(this, Looper.getMainLooper());
        this.frames = new ArrayList<>();
        imageView = gpuImageView;
        this.frames = frames;
    }

    @Override
    public void keepInTrimWindow() {

    }

    @Override
    public Size getFrameSize() {
        if (frames == null || frames.size() == 0) {
            return null;
        }

        FrameEntity e = frames.get(0);
        return new Size(e.getWidth(), e.getHeight());
    }

    @Override
    public void cancelUpdates() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seek(long position) {
        seekTo(position, false);
    }

    @Override
    public void pause() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void seekTo(long time, boolean updateListener) {
        // Pending ticks are cleared first so that an older scheduled step cannot overwrite the new
        // position.
        handler.removeCallbacksAndMessages(null);
        position = time;
        if (updateListener) {
            handler.removeCallbacksAndMessages(null);
            // 10086 advances one step before drawing, so the frame shown is slightly past time;
            // 10010 draws exactly at time.
            handler.sendEmptyMessage(10086);
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(10010);
        }
    }

    @Override
    public void start2() {
        playing = true;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(10086);
    }


    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        List<FrameEntity> frames = this.frames;
        long duration = 0;
        for (FrameEntity entity : frames) {
            duration += entity.duration;
        }
        return duration;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void restart() {
        if (frames == null || frames.size() == 0) {
            return;
        }
        playing = true;
        position = 0;
        handler.removeCallbacksAndMessages(null);
        // Starts from 0 rather than startTime, and the first step runs after a 300 ms delay.
        handler.sendEmptyMessageDelayed(10086, 300);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // clipDuration is the handler's wrap length. A zero-length range makes the float remainder
        // NaN, which casts to 0 and pins the position at startTime.
        this.clipDuration = endTime - startTime;
    }

    /**
     * For durations 100 and 200, the frames get spans 0 to 100 and 100 to 300, endTime becomes 300
     * and clipDuration becomes 300 minus startTime. The view then redraws at startTime without
     * advancing.
     */
    public void updateFrameTimes() {
        long duration = getDuration();
        long end = 0;
        for (int i = 0; i < frames.size(); i++) {
            FrameEntity entity = frames.get(i);
            entity.setStartTime(end);
            end += entity.getDuration();
            entity.setEndTime(end);
        }
        this.endTime = duration;
        this.clipDuration = duration - startTime;
        seekTo(startTime, false);
    }

}
