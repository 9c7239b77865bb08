/*
 * Tab listener for the text sticker options. It bolds the selected tab, unbolds the previous one,
 * and moves the option pager to the same index.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.ui.fragments.operate.TextStickerFragment;

public class TextTabListener implements TabLayout.OnTabSelectedListener {

    public final TextStickerFragment textStickerFragment;

    public TextTabListener(TextStickerFragment textStickerFragment) {
        this.textStickerFragment = textStickerFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextStickerFragment.setTabBold(textStickerFragment, tab, true);
        // Passing false switches the page without a scroll animation.
        textStickerFragment.optionPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextStickerFragment.setTabBold(textStickerFragment, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
