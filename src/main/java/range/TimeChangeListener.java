package range;

import com.brivaza.gifmaker.dialogs.StickerTimeDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Attached to the time bar of StickerTimeDialog. The confirm button reads the chosen range from
 * the bar itself, so nothing is kept here.
 */
public class TimeChangeListener implements OnRangeChangedListener {
    public final StickerTimeDialog dialog;

    public TimeChangeListener(StickerTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }
}
