/*
 * Checkbox listener that copies a compound button's checked state onto the eraser view's
 * round-paint setting. It passes true when the box is checked and false when it is not, so the
 * view follows every toggle.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.fragments.operate.EraserFragment;

public class EraserRoundPaintListener implements CompoundButton.OnCheckedChangeListener {

    public final EraserFragment eraserFragment;

    public EraserRoundPaintListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            eraserFragment.eraserView.setRoundPaint(true);
        } else {
            eraserFragment.eraserView.setRoundPaint(false);
        }
    }
}
