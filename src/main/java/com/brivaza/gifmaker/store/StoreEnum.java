/*
 * Store item kinds; they are stored as ordinals, so reordering changes their meaning.
 */
package com.brivaza.gifmaker.store;

import androidx.annotation.Keep;

@Keep
public enum StoreEnum {
    PHOTO, VIDEO
}
