/*
 * Slider listener that writes the eraser fragment's width slider value into the eraser view. The
 * value goes to the paint width when the first mode tab is selected and to the eraser width
 * otherwise.
 */
package app.ui.listeners;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.ui.fragments.operate.EraserFragment;

import com.jaygoo.widget.OnRangeChangedListener;

public class EraserWidthListener implements OnRangeChangedListener {

    public final EraserFragment eraserFragment;

    public EraserWidthListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        // Only changes flagged as coming from the user reach the view. The float value is
        // truncated by the int cast, so 12.8 becomes 12; the max value is not used.
        if (isFromUser) {
            if (eraserFragment.modeTabs.getSelectedTabPosition() == 0) {
                eraserFragment.eraserView.setPaintWidth((int) min);
            } else {
                eraserFragment.eraserView.setEraserWidth((int) min);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }
}
