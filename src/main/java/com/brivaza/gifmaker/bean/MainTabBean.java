/*
 * Defines the editor's tool tabs as enum constants, so each tab's ordinal() is its position in the
 * bar.
 */
package com.brivaza.gifmaker.bean;

import com.brivaza.gifmaker.R;

/**
 * The editor's tool tabs (MainActivity's bottom bar), in display order: title and icon.
 */
public enum MainTabBean {
    /**
     * Titles are shown as they stand, not looked up as string resources.
     */
    GIF("GIF", R.drawable.icon_main_tab_gif),
    FILTER("滤镜", R.drawable.icon_main_tab_filter),
    IMAGE("贴图", R.drawable.icon_main_tab_image),
    TEXT("文字", R.drawable.icon_main_tab_text),
    PAINT("涂鸦", R.drawable.icon_main_tab_paint),
    ERASER("橡皮擦", R.drawable.icon_main_tab_eraser),
    CLIP("裁剪", R.drawable.icon_main_tab_clip),
    SPEED("速度", R.drawable.icon_main_tab_speed);

    public final String tabTitle;
    /**
     * imgId is a drawable resource id from the app's R class.
     */
    public final int imgId;

    MainTabBean(String tabTitle, int imgId) {
        this.tabTitle = tabTitle;
        this.imgId = imgId;
    }
}
