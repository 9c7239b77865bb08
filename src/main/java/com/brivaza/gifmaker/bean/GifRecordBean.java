package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

import org.litepal.crud.LitePalSupport;

/**
 * One generated GIF in the history (LitePal table): where it was written, the job type that made
 * it (4 = GIF to video), and when.
 */
@Keep
public class GifRecordBean extends LitePalSupport {

    private long id;
    private String path;
    private int type;
    private long timestamp;
    private String date;

    /**
     * Selection state of the history list in edit mode; not stored.
     */
    public transient boolean isSelected;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
