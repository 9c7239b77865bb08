/*
 * Color list listener for the arrow color. The chosen color is shown on the arrow color swatch and
 * set as the paint view's arrow color, which keeps the swatch and the drawing in step; the list
 * position is ignored.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.ui.adapters.ColorListAdapter;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

public class PaintArrowColorListener implements ColorListAdapter.OnColorSelectedListener {

    public final PaintStickerFragment paintStickerFragment;

    public PaintArrowColorListener(PaintStickerFragment paintStickerFragment) {
        this.paintStickerFragment = paintStickerFragment;
    }

    @Override
    public void onColorSelected(int position, int color) {
        paintStickerFragment.arrowColorView.setCustomColor(color);
        paintStickerFragment.paintView.setArrowColor(color);
    }

}
