/*
 * Sums the durations of a FrameEntity list, either raw or scaled to a length based on a fixed dp
 * value.
 */
package app.timing;

import app.util.FileUtils2;

import com.brivaza.gifmaker.bean.FrameEntity;

import java.util.List;

public class FrameTiming {


    public static int scale = FileUtils2.dpToPx(34);

    /**
     * Each duration is divided by 100, multiplied by scale and truncated per frame; e.g. scale 68
     * and duration 150 add 102.
     */
    public static int totalDuration(List<FrameEntity> frames) {
        int duration = 0;
        for (FrameEntity entity : frames) {
            duration += (int) (scale * (entity.duration / 100f));
        }
        return duration;
    }

    /**
     * Total display time of the frames, in milliseconds.
     */
    public static float computeDuration(List<FrameEntity> frames) {
        float duration = 0;
        for (FrameEntity entity : frames) {
            duration += entity.duration;
        }
        return duration;
    }
}
