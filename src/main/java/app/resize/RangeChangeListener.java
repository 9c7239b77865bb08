/*
 * Quality-slider listener installed by AlgorithmPanel.refreshState. Every callback has an empty
 * body, so moving the slider writes nothing to the panel's bean; it only keeps a reference to the
 * panel.
 */
package app.resize;

import com.jaygoo.widget.RangeSeekBar;

public class RangeChangeListener implements com.jaygoo.widget.OnRangeChangedListener{
    public final AlgorithmPanel panel;

    public RangeChangeListener(AlgorithmPanel panel) {
        this.panel = panel;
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
