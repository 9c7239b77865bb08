package com.brivaza.gifmaker.bean;

/**
 * The output sizes (longer side, in pixels) offered by the editor's size panel, in display order;
 * isSelected marks the one chosen in the list.
 */
public enum GifSizeBean {
    SIZE_160("160px"),
    SIZE_240("240px"),
    SIZE_320("320px"),
    SIZE_400("400px"),
    SIZE_480("480px"),
    SIZE_640("640px"),
    SIZE_720("720px");

    public final String label;
    public boolean isSelected;

    GifSizeBean(String label) {
        this.label = label;
    }
}
