/*
 * Tab listener for the eraser screen. It bolds the selected tab and unbolds the old one, switches
 * the eraser view's mode by tab position, and reloads the shared width slider with the width that
 * belongs to that mode.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.ui.fragments.operate.EraserFragment;

public class EraserTabListener implements TabLayout.OnTabSelectedListener {

    public final EraserFragment eraserFragment;

    public EraserTabListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        EraserFragment.setTabFakeBold(eraserFragment, tab, true);
        // Position 0 sets mode 3 and shows the paint width; any other position sets mode 2 and
        // shows the eraser width. EraserWidthListener checks the same tab position to write the
        // slider value back to the matching width.
        if (tab.getPosition() == 0) {
            eraserFragment.eraserView.setMode(3);
            eraserFragment.widthSeekBar.setProgress(eraserFragment.eraserView.getPaintWidth());
        } else {
            eraserFragment.eraserView.setMode(2);
            eraserFragment.widthSeekBar.setProgress(eraserFragment.eraserView.getEraserWidth());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        EraserFragment.setTabFakeBold(eraserFragment, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
