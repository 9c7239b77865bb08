/*
 * Forwards a crop ratio picked in the crop adapter to the clip fragment. It stores the ratio in
 * currentRatio and also applies it to the crop view, so the two stay in agreement.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.ui.adapters.GifCropAdapter;
import com.brivaza.gifmaker.ui.fragments.operate.ClipFragment;

public class ClipRatioListener implements GifCropAdapter.OnRatioSelectListener {

    public final ClipFragment clipFragment;

    public ClipRatioListener(ClipFragment clipFragment) {
        this.clipFragment = clipFragment;
    }

    @Override
    public void onRatioSelected(float currentRatio) {
        clipFragment.currentRatio = currentRatio;
        clipFragment.cropView.setRatio(currentRatio);
    }
}
