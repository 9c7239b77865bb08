/*
 * Slider listener that sets the paint view's stroke width from the slider, ignoring any change
 * that is not flagged as coming from the user.
 */
package app.ui.listeners;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

import com.jaygoo.widget.OnRangeChangedListener;

public class PaintWidthListener implements OnRangeChangedListener {

    public final PaintStickerFragment paintStickerFragment;

    public PaintWidthListener(PaintStickerFragment paintStickerFragment) {
        this.paintStickerFragment = paintStickerFragment;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        if (!isFromUser) {
            return;
        }
        // The lower thumb value is cast to int, which truncates it, so 15.6 becomes a width of 15;
        // the max value is not used.
        paintStickerFragment.paintView.setWidth((int) min);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

}
