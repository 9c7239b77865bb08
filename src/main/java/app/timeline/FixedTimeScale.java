/*
 * Converts between timeline x offsets and time for a fixed range from startTime to endTime. The
 * full duration spans computeWidth() pixels, which is BASE_UNIT times frameRate times zoom. For
 * example, with a BASE_UNIT of 129 px, frameRate 10 and zoom 1, the width is 1290, so for a 5000
 * duration timeAt(645) gives 2500. A zero duration or width makes the float division infinite or
 * NaN before the int cast.
 */
package app.timeline;

import util.ScreenUtils;
import app.util2.FileUtils2;

public class FixedTimeScale implements TimeScale {
    /**
     * Converted from dp once at class load, so it uses the screen density at that moment.
     */
    public static final int BASE_UNIT = ScreenUtils.dpToPx(43);
    /** Width of one thumbnail cell; the thumbnail strip sizes its cells by it. */
    public static final int baseUnitNum = BASE_UNIT;

    public long startTime, endTime;
    public int frameRate = 10;

    public float zoom = 1.0f;

    public FixedTimeScale(long startTime, long endTime, int frameRate) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.frameRate = frameRate;
    }

    @Override
    public int timeAt(float x) {
        return (int) (x * 1.0f/computeWidth() * getDuration());
    }

    @Override
    public int positionOf(long time) {
        // Half the screen width is added so that startTime sits at the centre of the screen.
        return FileUtils2.screenWidth / 2 + (int) ((time - startTime) * 1.0f / getDuration() * computeWidth());
    }

    @Override
    public int tickCount() {
        // This is width times 100 over duration, e.g. 1290 * 100 / 5000 = 25.
        return (int) (computeWidth() / (getDuration() / 100.0f));
    }

    @Override
    public int ceilTimeAt(float x) {
        // Unlike timeAt, this adds startTime, and the int cast truncates rather than rounding up.
        float a = x * 1.0f/computeWidth();
        return (int) (getDuration() * a + startTime);
    }

    public int computeWidth() {
        return (int) (BASE_UNIT * frameRate * zoom);
    }

    @Override
    public int getDuration() {
        return (int) (endTime - startTime);
    }
}
