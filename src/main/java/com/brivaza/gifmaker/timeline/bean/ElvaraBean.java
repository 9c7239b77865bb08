/*
 * Wraps one Sticker as a timeline item: the constructor maps the sticker's type code to an
 * ElvaraType and a fixed colour, and the rect methods keep an unscaled baseRect and a drawn
 * scaledRect in step. Horizontal positions are scaled about horizontalPadding/2, not about zero;
 * vertical edges pass through unchanged. setRect (or a direct baseRect assignment) must come
 * before restoreRect, clampRect or updateScaledRect, which all write into or read baseRect.
 */
package com.brivaza.gifmaker.timeline.bean;

import android.graphics.Color;
import android.graphics.RectF;

import app.util2.FileUtils2;

import sticker2.ImageStickerItem;
import sticker2.Sticker;
import sticker2.TextStickerItem;

import java.util.Objects;

public class ElvaraBean {
    public ElvaraType type;
    public Sticker data;
    public int color;
    public RectF baseRect;
    public boolean selected;
    public boolean enabled;
    public final RectF tmpRect= new RectF();
    public final RectF scaledRect= new RectF();
    /**
     * 1 makes scaledRect equal baseRect; restoreRect and clampRect divide by it, so it must be
     * nonzero.
     */
    public float scale=1;  // 刻度系数

    public ElvaraBean(Sticker d) {
        data = d;
        // Codes outside 0 to 2 leave type null and color 0; a code that does not match the runtime
        // class fails the cast with ClassCastException.
        switch (d.getType()){
            case 0:
                ImageStickerItem imageData =(ImageStickerItem) d;
                type= ElvaraType.IMAGE;
                color= Color.parseColor("#FF584C");
                break;
            case 1:
                TextStickerItem textData =(TextStickerItem) d;
                // Text stickers without textData are rejected here with a NullPointerException.
                Objects.requireNonNull(textData.textData);

                type= ElvaraType.TEXT;
                color= Color.parseColor("#4CA0FF");
                break;
            case 2:
                type= ElvaraType.GIF;
                color= Color.parseColor("#4CFF94");
                break;
        }
    }

    public void setRect(RectF rect) {
        // Keeps the caller's object, so restoreRect and clampRect later change that same rect.
        baseRect= rect;
        scaledRect.set(baseRect);

        float w = scaledRect.width();
        //校正scale
        scaledRect.left= (scaledRect.left- FileUtils2.horizontalPadding / 2) * scale + FileUtils2.horizontalPadding / 2;
        scaledRect.right= scaledRect.left + w*scale;
    }

    public void restoreRect(RectF rect) {
        scaledRect.set(rect);

        float w = scaledRect.width();
        // Inverse of setRect: scaled left 220, width 100 and scale 2 give (200/2)+20 = 120 and
        // right 170.
        float l = (scaledRect.left- FileUtils2.horizontalPadding / 2) / scale + FileUtils2.horizontalPadding / 2;
        // Keeps the item from starting left of the scaling origin; the width is kept, so the right
        // edge moves too.
        if(l< FileUtils2.horizontalPadding / 2){
            l = FileUtils2.horizontalPadding / 2;
        }
        float r= l + w/scale;
        baseRect.left= l;
        baseRect.right= r;
        baseRect.top= scaledRect.top;
        baseRect.bottom= scaledRect.bottom;
    }

    /**
     * Same inverse mapping and clamp as restoreRect, but reads scaledRect as it already stands,
     * for example after it was edited in place.
     */
    public void clampRect() {
        float w = scaledRect.width();
        float l = scaledRect.left- FileUtils2.horizontalPadding / 2;
        l /= scale;
        l = l + FileUtils2.horizontalPadding / 2;
        if(l< FileUtils2.horizontalPadding / 2){
            l = FileUtils2.horizontalPadding / 2;
        }
        float r= l + w/scale;
        baseRect.left= l;
        baseRect.right= r;
        baseRect.top= scaledRect.top;
        baseRect.bottom= scaledRect.bottom;
    }

    /**
     *  校正scaledRect数值
     */
    public void updateScaledRect() {
        scaledRect.set(baseRect);

        float w = baseRect.width();
        //校正scale
        scaledRect.left= (baseRect.left- FileUtils2.horizontalPadding / 2) * scale + FileUtils2.horizontalPadding / 2;
        scaledRect.right= scaledRect.left + w*scale;
        scaledRect.top= baseRect.top;
        scaledRect.bottom= baseRect.bottom;
    }

    /**
     * The int codes match the Sticker type codes the constructor switches on.
     */
    public enum ElvaraType{
        IMAGE(0),TEXT(1),GIF(2)
        ;
        public int type;

        ElvaraType(int i) {type=i;}

        public int getType() {return type;}
    }
}
