/*
 * Maps the shadow seek bar's left thumb to the text shadow radius at one tenth of the bar value.
 * Drags by the user store the radius and ask for a redraw. The label is updated on every change,
 * including ones made in code.
 */
package app.textedit;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.ui.fragments.text.TextShadowFragment;

import com.jaygoo.widget.OnRangeChangedListener;

import app.ui.listeners.TextRefreshListener;

public class TextShadowSeekListener implements OnRangeChangedListener {

    public final TextShadowFragment fragment;

    public TextShadowSeekListener(TextShadowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        if (isFromUser) {
            fragment.textStickerOptionBean.shadowRadius = leftValue / 10;
            if (fragment.textStickerOptionBean.listener != null) {
                ((TextRefreshListener) fragment.textStickerOptionBean.listener).redrawText();
            }
        }
        // The label is rounded while the stored radius keeps the fraction: a bar value of 25
        // stores 2.5 and shows "3".
        fragment.shadowLabel.setText("" + Math.round(leftValue / 10));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeftSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeftSeekBar) {

    }
}
