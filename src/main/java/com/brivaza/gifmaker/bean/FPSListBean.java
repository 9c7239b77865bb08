package com.brivaza.gifmaker.bean;

/**
 * The frame rates offered for export (frames per second), in display order; isSelected marks the
 * one chosen in the list.
 */
public enum FPSListBean {
    FPS_4(4, "慢"),
    FPS_5(5, ""),
    FPS_6(6, ""),
    FPS_7(7, ""),
    FPS_8(8, "推荐"),
    FPS_10(10, ""),
    FPS_12(12, ""),
    FPS_15(15, ""),
    FPS_20(20, ""),
    FPS_25(25, "流畅");

    public final int fps;
    public final String label;
    public boolean isSelected;

    FPSListBean(int fps, String label) {
        this.fps = fps;
        this.label = label;
    }
}
