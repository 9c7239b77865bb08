package com.brivaza.gifmaker.bean;

import com.brivaza.gifmaker.R;

/**
 * The home screen's bottom tabs, in the order of HomeActivity's pages: label and icon.
 */
public enum HomeTabBean {
    HOME("首页", R.drawable.icon_home_tab_home),
    COMPRESS("压缩", R.drawable.icon_home_tab_compress),
    PROMOTION("推广", R.drawable.icon_home_tab_promotion),
    MINE("我的", R.drawable.icon_home_tab_mine);

    public final String label;
    public final int drawableId;

    HomeTabBean(String label, int drawableId) {
        this.label = label;
        this.drawableId = drawableId;
    }
}
