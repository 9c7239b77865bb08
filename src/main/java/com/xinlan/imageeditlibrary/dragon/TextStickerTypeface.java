/*
 * Lists the fonts a text sticker can use: the system default and font files from assets, each with
 * its display name. Each constant's typefaceId comes from a static counter in declaration order,
 * so DEFAULT gets 0 through FZCY 5.
 */
package com.xinlan.imageeditlibrary.dragon;

import android.graphics.Typeface;

public enum TextStickerTypeface {
    // 系统自带字体
    DEFAULT(0, "", "默认"),
    // 方正华隶
    FZHL(1, "fonts/方正华隶.ttf", "方正华隶"),
    // 方正古隶
    FZGL(1, "fonts/方正古隶.ttf", "方正古隶"),
    // 方正小篆
    FZXZ(1, "fonts/方正小篆.TTF", "方正小篆"),
    // 方正正圆
    FZZY(1, "fonts/方正正圆.ttf", "方正正圆"),
    // 方正粗圆
    FZCY(1, "fonts/方正粗圆.ttf", "方正粗圆");

    /**
     * Instance fields on an enum constant are shared by every user of that constant.
     */
    public boolean isSelected;
    // 枚举值
    public int typefaceId;
    // 1是在asset里面 0是系统自带的字体
    public int type;
    // 如果是系统自带的字体 address = ""
    public String address;
    public String fileName;
    // 预览显示字体样式
    public String previewPath;
    public Typeface tf;

    TextStickerTypeface(int type, String address, String fontName) {
        this.type = type;
        this.address = address;
        this.fileName = fontName;
        this.typefaceId = getIndex();
    }

    public static int index;

    public static int getIndex() {
        return index++;
    }
}
