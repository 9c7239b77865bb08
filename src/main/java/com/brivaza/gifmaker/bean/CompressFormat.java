package com.brivaza.gifmaker.bean;

/**
 * Compression presets of the compress tab: the longest output edge of each preset (0 for the free
 * setting) and the texts that the size intro screen shows for it.
 */
public enum CompressFormat {
    /**
     * 微信pc表情包
     */
    EMOJI(240, "最长边240像素", "1M以内", "建议100帧以内"),
    /**
     * 微信公众号
     */
    GZH(1080, "最长边1080像素", "10M以内", "300帧以内"),
    /**
     * 高清大图
     */
    HD(1500, "最长边1500像素", "不限", "不限"),
    /**
     * 自由设置
     */
    FREEDOM(0, "自由设置", "不限", "不限");

    private final int size;
    private final String sizeIntro;
    private final String bulkIntro;
    private final String framesIntro;

    CompressFormat(int size, String sizeIntro, String bulkIntro, String framesIntro) {
        this.size = size;
        this.sizeIntro = sizeIntro;
        this.bulkIntro = bulkIntro;
        this.framesIntro = framesIntro;
    }

    public int getSize() {
        return size;
    }

    public String getSizeIntro() {
        return sizeIntro;
    }

    public String getBulkIntro() {
        return bulkIntro;
    }

    public String getFramesIntro() {
        return framesIntro;
    }
}
