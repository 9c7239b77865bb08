/*
 * Converts between timeline x offsets and time over a list of frames, where the duration is the
 * sum of each frame's duration and the width is FrameTiming.totalDuration(frames) times scale.
 * Positions count from time 0, and positionOf adds half the screen width.
 */
package app.timeline;

import app.timing.FrameTiming;
import app.util2.FileUtils2;

import com.brivaza.gifmaker.bean.FrameEntity;

import java.util.List;

public class FrameTimeScale implements TimeScale {
    public float scale = 1.0f;
    public List<FrameEntity> frames;

    public FrameTimeScale(List<FrameEntity> frames) {
        this.frames = frames;
    }

    @Override
    public int timeAt(float x) {
        return (int) (x * 1.0f/computeWidth() * getDuration());
    }

    @Override
    public int positionOf(long time) {
        return FileUtils2.screenWidth / 2 + (int) (time * 1.0f / getDuration() * computeWidth());
    }

    @Override
    public int tickCount() {
        return (int) (computeWidth() / (getDuration() / 100.0f));
    }

    @Override
    public int ceilTimeAt(float x) {
        float a = x * 1.0f/computeWidth();
        // This rounds up, e.g. a duration of 1000, a width of 2000 and x of 3 give 1.5, which
        // becomes 2.
        return (int) Math.ceil(getDuration() * a);
    }

    public int computeWidth() {
        return (int) (FrameTiming.totalDuration(frames) * scale);
    }

    @Override
    public int getDuration() {
        int totalDuration = 0;
        // frames must be non-null, and an empty list gives 0.
        for (FrameEntity it : frames) {
            totalDuration += it.duration;
        }
        return totalDuration;
    }
}
