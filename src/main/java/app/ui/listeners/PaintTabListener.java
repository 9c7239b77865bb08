/*
 * Tab listener for the paint sticker screen. It bolds the newly selected tab and unbolds the old
 * one, shows the option panel for the selected position, and puts the paint view into the mode
 * that matches that position.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

public class PaintTabListener implements TabLayout.OnTabSelectedListener {

    public final PaintStickerFragment paintStickerFragment;

    public PaintTabListener(PaintStickerFragment paintStickerFragment) {
        this.paintStickerFragment = paintStickerFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        PaintStickerFragment.setTabBold(paintStickerFragment, tab, true);
        paintStickerFragment.showPanel(tab.getPosition());
        // Positions 0 and 1 map to modes 0 and 1; every other position, such as 2 or 3, maps to
        // mode 2.
        if (tab.getPosition() == 0) {
            paintStickerFragment.paintView.setMode(0);
        } else if (tab.getPosition() == 1) {
            paintStickerFragment.paintView.setMode(1);
        } else {
            paintStickerFragment.paintView.setMode(2);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        PaintStickerFragment.setTabBold(paintStickerFragment, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
