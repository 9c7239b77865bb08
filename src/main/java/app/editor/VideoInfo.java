package app.editor;

/**
 * A video's length (ms) and its display size, with width and height already swapped for a video
 * rotated by 90 or 270 degrees.
 */
public class VideoInfo {
    public long duration;
    public int width;
    public int height;

    public VideoInfo(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }
}
