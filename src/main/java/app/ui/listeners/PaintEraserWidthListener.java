/*
 * Slider listener that sets the paint view's eraser width from the slider's lower value. It acts
 * only on changes flagged as coming from the user, and its touch start and stop callbacks do
 * nothing.
 */
package app.ui.listeners;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

import com.jaygoo.widget.OnRangeChangedListener;

public class PaintEraserWidthListener implements OnRangeChangedListener {

    public final PaintStickerFragment paintStickerFragment;

    public PaintEraserWidthListener(PaintStickerFragment paintStickerFragment) {
        this.paintStickerFragment = paintStickerFragment;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        if (!isFromUser) {
            return;
        }
        // The int cast truncates the value rather than rounding it, so 7.9 gives an eraser width
        // of 7.
        paintStickerFragment.paintView.setEraserWidth((int) min);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

}
