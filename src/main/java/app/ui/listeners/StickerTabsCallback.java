/*
 * RxJava consumer that takes the finished list of sticker categories and rebuilds the image
 * sticker fragment's category tabs and sticker pager from it. For each category it adds one custom
 * tab and one page fragment in the same order, so tab i and page i always refer to the same
 * category, which ImageStickerTabListener relies on. All pages are then placed in a new
 * StickerVpAdapter on the fragment's child fragment manager.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.ui.adapters.StickerVpAdapter;
import com.brivaza.gifmaker.ui.fragments.emotion.AdditionalFragment;
import com.brivaza.gifmaker.ui.fragments.emotion.BaseEmotionFragment;
import com.brivaza.gifmaker.ui.fragments.emotion.EmotionFragment;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerEmotionCallback;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class StickerTabsCallback implements Consumer {

    public final ImageStickerFragment imageStickerFragment;

    public StickerTabsCallback(ImageStickerFragment imageStickerFragment) {
        this.imageStickerFragment = imageStickerFragment;
    }

    @Override
    public void accept(Object __sortBeans) {

        List<StickerSortBean> sortBeans = (ArrayList) __sortBeans;
        ImageStickerFragment that = imageStickerFragment;

        ArrayList<Fragment> fragments = new ArrayList();
        TabLayout.Tab tab;
        Fragment fragment;
        TextView tabName;
        ImageView vipView;

        // Existing tabs are cleared first, so a repeated delivery replaces the tabs instead of
        // adding duplicates.
        that.categoryTabs.removeAllTabs();
        for (StickerSortBean sortBean : sortBeans) {
            tab = that.categoryTabs.newTab();
            tab.setCustomView(R.layout.layout_tab);
            tabName = tab.getCustomView().findViewById(R.id.tab_name);
            vipView = tab.getCustomView().findViewById(R.id.vip_view);

            tabName.setText(sortBean.getName());
            // The VIP badge is visible only for categories flagged VIP, for example by
            // VipStickerMarker; all others hide it with GONE.
            vipView.setVisibility(sortBean.isVip() ? View.VISIBLE : View.GONE);
            that.categoryTabs.addTab(tab);
            // Categories of type 3 get an AdditionalFragment wired with an
            // EmotionFragmentListener. Every other type gets an EmotionFragment whose arguments
            // carry the whole bean under "data".
            if (sortBean.getType() == 3) {
                fragment = new AdditionalFragment();
                ((AdditionalFragment) fragment).stickerCallback = new EmotionFragmentListener(that);
            } else {
                fragment = new EmotionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", sortBean);
                fragment.setArguments(bundle);
            }
            ((BaseEmotionFragment) fragment).emotionCallback = new ImageStickerEmotionCallback(that);
            // Both kinds of page receive an ImageStickerEmotionCallback before being collected in
            // tab order.
            fragments.add(fragment);
        }
        // The tab listener is created and registered only once, even when the tabs are rebuilt, so
        // one selection never triggers two listeners.
        if (that.tabListener == null) {
            that.tabListener = new ImageStickerTabListener(that);
            that.categoryTabs.addOnTabSelectedListener(that.tabListener);
        }
        StickerVpAdapter stickerVpAdapter = new StickerVpAdapter(that.getChildFragmentManager(), fragments);
        // Setting the offscreen limit to the page count keeps every category page alive once it
        // has been created.
        that.stickerPager.setOffscreenPageLimit(fragments.size());
        that.stickerPager.setAdapter(stickerVpAdapter);
    }

}
