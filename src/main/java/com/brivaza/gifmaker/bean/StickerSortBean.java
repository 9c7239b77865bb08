package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One sticker category (a tab of the image-sticker panel). type: 0 asset directory, 1 local
 * directory, 2 downloaded net stickers, 3 emotion packs; extra holds the directory or file the
 * stickers come from.
 */
@Keep
public class StickerSortBean implements Serializable {

    private String name;
    private int type;
    private String extra;
    private boolean vip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * One sticker of a category: its image path, and type 0 for a file, 1 for an asset.
     */
    @Keep
    public static class StickerBean implements Serializable {

        private String path;
        private int type;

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
    }
}
