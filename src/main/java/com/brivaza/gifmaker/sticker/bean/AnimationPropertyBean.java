/*
 * Holds the settings of one selectable animation (labels, icon references, kind, direction,
 * keyframe values and id) with plain getters and setters and no checks.
 */
package com.brivaza.gifmaker.sticker.bean;

import androidx.annotation.Keep;

@Keep
public class AnimationPropertyBean {
    private String name;
    private int type;
    private int orientation;
    /**
     * getValues and setValues pass this array reference itself, so a caller's later changes show
     * up here.
     */
    private float[] values;
    private String selectedIcon;
    private String normalIcon;
    private int animationId;

    public int getAnimationId() {
        return animationId;
    }

    public String getName() {
        return name;
    }

    public String getNormalIcon() {
        return normalIcon;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public int getType() {
        return type;
    }

    public float[] getValues() {
        return values;
    }

    public void setAnimationId(int animationId) {
        this.animationId = animationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalIcon(String normalIcon) {
        this.normalIcon = normalIcon;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(float[] values) {
        this.values = values;
    }
}
