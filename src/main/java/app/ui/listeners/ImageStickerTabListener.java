/*
 * Tab listener that StickerTabsCallback installs on the sticker category tabs. Selecting a tab
 * logs its position and moves the sticker pager to the page at that same index.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

import app.dispatch.TextBuilder;

public class ImageStickerTabListener implements TabLayout.OnTabSelectedListener {

    public final ImageStickerFragment imageStickerFragment;

    public ImageStickerTabListener(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("ImageStickerFragment", TextBuilder.newBuilder("tab.getPosition():")
                .append(tab.getPosition())
                .toString()
        );
        // This depends on tab and page indices matching, which StickerTabsCallback ensures by
        // adding one tab and one page per category in the same order.
        imageStickerFragment.stickerPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

}
