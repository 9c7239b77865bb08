package com.brivaza.gifmaker.bean;

import com.brivaza.gifmaker.sticker.animations.Animation;

/**
 * One entry of the sticker animation list: its name, the icons for the normal and selected
 * states, the animation itself, and whether it is selected for the current sticker.
 */
public class StickerAnimationBean {

    private String name;
    private String normalIcon;
    private String selectedIcon;
    private Animation animation;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(String normalIcon) {
        this.normalIcon = normalIcon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
