/*
 * Holds a video path with a start time and an end time, and converts it to and from a Gson
 * JsonObject through the nested ItemAdapter. getAdapter returns the one shared static Adapter, so
 * every instance uses the same stateless converter. encode writes the keys path, startTime and
 * endTime, and decode reads the same three back.
 */
package com.brivaza.gifmaker.bean;

import java.io.Serializable;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;
import com.google.gson.JsonObject;

public class VideoMsgBean implements AdapterHolder, Serializable {
    private String path;
    private long startTime;
    private long endTime;

    public static Adapter ADAPTER = new Adapter();

    @Override
    public ItemAdapter getAdapter() {
        return ADAPTER;
    }

    public VideoMsgBean(String path, long startTime, long endTime) {
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPath() {
        return path;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public static class Adapter implements ItemAdapter<VideoMsgBean> {

        @Override
        public VideoMsgBean decode(JsonObject value) {
            // Each key must be present: JsonObject.get returns null for a missing key, so the
            // getAs call after it throws a NullPointerException.
            String path = value.get("path").getAsString();
            long startTime = value.get("startTime").getAsLong();
            long endTime = value.get("endTime").getAsLong();
            return new VideoMsgBean(path, startTime, endTime);
        }

        @Override
        public JsonObject encode(VideoMsgBean item) {
            JsonObject object = new JsonObject();
            // Example: a bean built as ("clip.mp4", 0, 1500) encodes to
            // {"path":"clip.mp4","startTime":0,"endTime":1500}.
            object.addProperty("path", item.path);
            object.addProperty("startTime", item.startTime);
            object.addProperty("endTime", item.endTime);
            return object;
        }

        @Override
        public VideoMsgBean restore(JsonObject value) {
            // Restoring has no format of its own; it parses the same keys that encode writes.
            return decode(value);
        }
    }
}
