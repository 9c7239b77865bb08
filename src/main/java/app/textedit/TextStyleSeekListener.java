/*
 * Maps the style seek bar's left thumb to the text alpha, cut to an int (127.9 gives 127). Only
 * changes made by the user are stored in the shared text sticker options, followed by a redraw
 * when a listener is set. Unlike the border width bar, it updates no label.
 */
package app.textedit;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.ui.fragments.text.TextStyleFragment;

import com.jaygoo.widget.OnRangeChangedListener;

import app.ui.listeners.TextRefreshListener;

public class TextStyleSeekListener implements OnRangeChangedListener {

    public final TextStyleFragment fragment;

    public TextStyleSeekListener(TextStyleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

        if (isFromUser) {
            fragment.textStickerOptionBean.alpha = (int) leftValue;
            if (fragment.textStickerOptionBean.listener != null) {
                ((TextRefreshListener) fragment.textStickerOptionBean.listener).redrawText();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeftSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeftSeekBar) {

    }
}
