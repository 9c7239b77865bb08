/*
 * Color list listener for the pen. The picked color goes both to the pen color swatch and to the
 * paint view's normal color, so the swatch matches the stroke; the list position is not used.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.ui.adapters.ColorListAdapter;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

public class PaintCustomColorListener implements ColorListAdapter.OnColorSelectedListener {

    public final PaintStickerFragment paintStickerFragment;

    public PaintCustomColorListener(PaintStickerFragment paintStickerFragment) {
        this.paintStickerFragment = paintStickerFragment;
    }

    @Override
    public void onColorSelected(int position, int color) {
        paintStickerFragment.penColorView.setCustomColor(color);
        paintStickerFragment.paintView.setNormalColor(color);
    }

}
