/*
 * Holds one frame bitmap by its position, with a dirty flag.
 */
package app.editor;

import android.graphics.Bitmap;

public class FrameItem {
    public Bitmap frame;
    public boolean dirty;
    public int index;

    public FrameItem(int i) {
        index = i;
    }
}
