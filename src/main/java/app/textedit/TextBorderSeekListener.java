/*
 * Maps the border seek bar's left thumb to the text border width. Only drags by the user act: the
 * value is cut to an int (4.8 gives 4), stored in the shared text sticker options, triggers a
 * redraw when a listener is set, and is shown in the progress label.
 */
package app.textedit;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.ui.fragments.text.TextBorderFragment;

import com.jaygoo.widget.OnRangeChangedListener;

import app.ui.listeners.TextRefreshListener;

public class TextBorderSeekListener implements OnRangeChangedListener {

    public final TextBorderFragment fragment;

    public TextBorderSeekListener(TextBorderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

        // Changes made in code, such as setting the bar's starting value, store no width and leave
        // the label unchanged.
        if (isFromUser) {
            int width = (int) leftValue;
            fragment.textStickerOptionBean.borderWidth = width;
            if (fragment.textStickerOptionBean.listener != null) {
                ((TextRefreshListener) fragment.textStickerOptionBean.listener).redrawText();
            }
            fragment.progressText.setText("" + width);
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeftSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeftSeekBar) {

    }
}
