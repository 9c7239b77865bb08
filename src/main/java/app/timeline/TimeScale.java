/*
 * Converts between timeline pixel offsets and time values, and reports tick count and duration.
 */
package app.timeline;

public interface TimeScale {
    int timeAt(float x);

    int positionOf(long time);

    int tickCount();

    int ceilTimeAt(float x);

    int getDuration();
}
