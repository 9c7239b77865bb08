/*
 * Carries the StickerMenuFragment to the animation list, so its back button can remove that list.
 */
package com.brivaza.gifmaker.ui.fragments.elvara;

public class StickerMenuHost implements StickerAnimationFragment.AnimationHost {

    public final StickerMenuFragment menu;

    public StickerMenuHost(StickerMenuFragment menu) {
        this.menu = menu;
    }
}
