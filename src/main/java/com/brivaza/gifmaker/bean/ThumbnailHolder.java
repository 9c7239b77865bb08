package com.brivaza.gifmaker.bean;

/**
 * One thumbnail cell of a video timeline: the frame index, the video position it is taken from
 * (ms), the video path, and the share of the cell width that is shown (1 = whole cell).
 */
public class ThumbnailHolder {

    private final int index;
    private final long extractPosition;
    private final String path;
    private float percent = 1f;

    public ThumbnailHolder(int index, long extractPosition, String path) {
        this.index = index;
        this.extractPosition = extractPosition;
        this.path = path;
    }


    public long getExtractPosition() {
        return extractPosition;
    }

    public String getPath() {
        return path;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
