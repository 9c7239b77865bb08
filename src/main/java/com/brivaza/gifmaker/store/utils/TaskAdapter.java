/*
 * Gson hook that writes a store item through the encoder its own adapter supplies. It reads an
 * item back by checking the storeType ordinal and delegating to the photo or video decoder.
 */
package com.brivaza.gifmaker.store.utils;

import com.brivaza.gifmaker.store.StoreEnum;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.store.PhotoStore;
import app.store.StoreItem;
import app.store.VideoStore;

import app.adapter.AdapterHolder;

public class TaskAdapter implements JsonSerializer ,JsonDeserializer{
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Throws ClassCastException for anything that is not a StoreItem.
        AdapterHolder task = (StoreItem) src;
        return task.getAdapter().encode(task);
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jobj = jsonElement.getAsJsonObject();
        // A missing storeType key makes get return null, so getAsInt fails with a
        // NullPointerException.
        int storeType = jobj.get("storeType").getAsInt();
        // storeType indexes StoreEnum, so 0 decodes as PHOTO and 1 as VIDEO; any other number
        // throws ArrayIndexOutOfBoundsException.
        StoreEnum storeEnum = StoreEnum.values()[storeType];
        StoreItem task;
        switch (storeEnum) {
            case PHOTO:
                task = PhotoStore.adapter.decode(jobj);
                break;
            case VIDEO:
                task = VideoStore.adapter.decode(jobj);
                break;
            default:
                throw new RuntimeException("not support");

        }

        return task;
    }
}
