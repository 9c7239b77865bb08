/*
 * Holds a single static Rect that any code can overwrite and reuse.
 */
package app.timing;

import android.graphics.Rect;

public class ScratchRect {
    public static Rect scratch = new Rect();

}
