/*
 * Holds one frame as mutable public fields, mirrored by getters and setters, and saves it to and
 * from JSON through one shared FrameEntityAdapter that getAdapter returns for every instance.
 * encode writes all eight fields under their own names, and restore rebuilds a frame from those
 * keys. Every key except cachePath is required. The list helpers hand whole frame lists to
 * toRecords and fromRecords, which come from ItemAdapter.
 */
package com.brivaza.gifmaker.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import app.adapter.AdapterHolder;
import app.adapter.ItemAdapter;

/**
 * One frame of a picture-sequence GIF: the source image, its cached (scaled) copy, its size, how
 * long it shows (ms) and where it starts and ends on the timeline (ms).
 */
public class FrameEntity implements AdapterHolder {

    /**
     * 默认每帧时长，单位ms
     */
    public static final int DEFAULT_DURATION = 1000;

    /**
     * The adapter has no fields, so every frame can return this same instance.
     */
    public static final FrameEntityAdapter ADAPTER = new FrameEntityAdapter();

    public int index;
    public String path;
    public String cachePath;
    public int duration = DEFAULT_DURATION;
    /**
     * Callers set startTime and endTime; nothing here keeps endTime - startTime equal to duration.
     */
    public long startTime;
    public long endTime;
    public int width;
    public int height;

    public FrameEntity(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public ItemAdapter getAdapter() {
        return ADAPTER;
    }

    /**
     * Saves frames in drafts. Every key is written by encode, so decode reads them directly.
     */
    public static class FrameEntityAdapter implements ItemAdapter<FrameEntity> {

        @Override
        public JsonObject encode(FrameEntity entity) {
            JsonObject jo = new JsonObject();
            jo.addProperty("index", entity.index);
            jo.addProperty("path", entity.path);
            // A null cachePath makes Gson's addProperty store a JSON null, which restore checks
            // for.
            jo.addProperty("cachePath", entity.cachePath);
            jo.addProperty("duration", entity.duration);
            jo.addProperty("startTime", entity.startTime);
            jo.addProperty("endTime", entity.endTime);
            jo.addProperty("width", entity.width);
            jo.addProperty("height", entity.height);
            return jo;
        }

        @Override
        public FrameEntity decode(JsonObject jo) {
            // decode and restore share one implementation, so both accept the same JSON.
            return restore(jo);
        }

        @Override
        public FrameEntity restore(JsonObject jo) {
            // A missing index or path key makes jo.get return null, so the call throws.
            FrameEntity entity = new FrameEntity(jo.get("index").getAsInt(), jo.get("path").getAsString());
            // When cachePath is absent or JSON null, the field stays null.
            if (jo.has("cachePath") && !jo.get("cachePath").isJsonNull()) {
                entity.cachePath = jo.get("cachePath").getAsString();
            }
            // These keys are read unchecked because encode always writes them; an object without
            // one throws here.
            entity.duration = jo.get("duration").getAsInt();
            entity.startTime = jo.get("startTime").getAsLong();
            entity.endTime = jo.get("endTime").getAsLong();
            entity.width = jo.get("width").getAsInt();
            entity.height = jo.get("height").getAsInt();
            return entity;
        }

        /**
         * Keeps list order, one JSON object per frame.
         */
        public JsonArray encodeList(List<FrameEntity> frames) {
            return toRecords(frames);
        }

        public List<FrameEntity> decodeList(JsonArray array) {
            return fromRecords(array);
        }
    }
}
