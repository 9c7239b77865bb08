package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

import org.litepal.crud.LitePalSupport;

/**
 * One GIF search in the search history (LitePal table): the keyword, how often it was searched,
 * and when last.
 */
@Keep
public class SearchRecordBean extends LitePalSupport {

    private int id;
    private String content;
    private int count;
    private long timestamp;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
