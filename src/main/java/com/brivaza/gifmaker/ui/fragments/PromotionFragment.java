/*
 * Shows a feed ad in promoContainer. The ad is sized like the other screens: the screen width
 * minus 40dp, with height 0.66 of that. initView finds the container and close image, and initData
 * passes the container to PromotionAdDisplay. promoImage is looked up here but given no listener.
 */
package com.brivaza.gifmaker.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.util.FileUtils2;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.gifmaker.R;
import com.valdano.library.base.BaseFragment;

import actions.PromotionAdDisplay;

public class PromotionFragment extends BaseFragment {
    public ImageView promoImage;
    public FrameLayout promoContainer;
    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.fragment_promotion;
    }

    @Override
    public void initData() {
        // Scoped to this fragment, so the loaded ad follows the fragment's lifetime.
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        float dp = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(40);
        float height = dp * 0.66f;
        ((FeedAdWrapper) feedVm.load(requireActivity(), new FeedReq("YOUR_FEED_AD_ID", dp, height)))
                .display(requireActivity(), new PromotionAdDisplay(this, requireActivity(), promoContainer));
    }

    @Override
    public void initView(View view) {
        promoImage = (ImageView) view.findViewById(R.id.image_promo_close);
        promoContainer = (FrameLayout) view.findViewById(R.id.frame_promo_container);

    }
}
