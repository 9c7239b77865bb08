/*
 * Holds one text style template as plain fields behind getters and setters. @Keep keeps the class
 * and its members through code shrinking, so a reader that fills fields by name still finds them.
 */
package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

/**
 * One text style template, read from the font_template asset: fill and border colours as
 * "#RRGGBB" strings, border width, bold, alpha (0 opaque .. 255 clear) and blur radius.
 */
@Keep
public class FontTemplateBean {

    /**
     * Colours stay as text here; a malformed string is only caught where it is parsed into a
     * colour.
     */
    private String fontColor;
    private String borderColor;
    private int borderWidth;
    private boolean bold;
    /**
     * setAlpha stores any int unchanged; nothing keeps it inside 0..255.
     */
    private int alpha;
    /**
     * The blur radius is kept as given, with no range check.
     */
    private int vagueRadius;

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getVagueRadius() {
        return vagueRadius;
    }

    public void setVagueRadius(int vagueRadius) {
        this.vagueRadius = vagueRadius;
    }
}
