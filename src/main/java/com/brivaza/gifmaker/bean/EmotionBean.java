package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * One emoji/sticker pack, read from emotion.json: its name, cover image, the emoji images it
 * holds, and whether only VIP users may use it.
 */
@Keep
public class EmotionBean implements Serializable {

    private String name;
    private String cover;
    private List<String> emojis;
    private boolean vip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getEmojis() {
        return emojis;
    }

    public void setEmojis(List<String> emojis) {
        this.emojis = emojis;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
