package app.sticker;

/**
 * The time span of a sticker on the timeline, in milliseconds.
 */
public interface StickerTimeInfo {

    long getStartTime();

    long getEndTime();

    void setStartTime(long startTime);

    void setEndTime(long endTime);
}
