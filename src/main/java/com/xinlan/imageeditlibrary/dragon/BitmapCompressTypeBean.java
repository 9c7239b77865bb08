/*
 * Serializable holder that pairs a type label with a Bitmap.CompressFormat and a file suffix for
 * saved images.
 */
package com.xinlan.imageeditlibrary.dragon;

import android.graphics.Bitmap;

import java.io.Serializable;

public class BitmapCompressTypeBean implements Serializable {

    private String  type;
    private Bitmap.CompressFormat  mFormat;
    /**
     * The two-argument constructor leaves the suffix at ".png" whatever format is passed. Callers
     * that want a matching extension use the three-argument constructor or setSuffix.
     */
    private String  suffix = ".png";

    public BitmapCompressTypeBean(String type, Bitmap.CompressFormat format){
        this.type = type;
        this.mFormat = format;
    }

    public Bitmap.CompressFormat getFormat() {
        return mFormat;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getType() {
        return type;
    }

    public void setFormat(Bitmap.CompressFormat format) {
        mFormat = format;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BitmapCompressTypeBean(String type, Bitmap.CompressFormat format, String suffix) {
        this.type = type;
        this.mFormat = format;
        this.suffix = suffix;
    }
}
