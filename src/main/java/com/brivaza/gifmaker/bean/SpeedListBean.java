package com.brivaza.gifmaker.bean;

/**
 * The playback speeds offered by the editor's speed panel, in display order; isSelected marks the
 * one chosen in the list.
 */
public enum SpeedListBean {
    SPEED_025(0.25f, "极慢"),
    SPEED_05(0.5f, "慢"),
    SPEED_075(0.75f, ""),
    SPEED_1(1f, "正常"),
    SPEED_125(1.25f, ""),
    SPEED_15(1.5f, ""),
    SPEED_2(2f, "快"),
    SPEED_3(3f, "极快");

    public final float speed;
    public final String label;
    public boolean isSelected;

    SpeedListBean(float speed, String label) {
        this.speed = speed;
        this.label = label;
    }
}
