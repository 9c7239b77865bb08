/*
 * Shows a feed ad in the promotion fragment and hides the fragment's promotion image once the ad
 * is reported valid.
 */
package actions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.gifmaker.ui.fragments.PromotionFragment;

/**
 * Hides the promotion image once a valid ad is shown, like home.actions.HomeAdDisplay.
 */
public class PromotionAdDisplay extends FeedDisplay {

    public final PromotionFragment fragment;

    /**
     * adWarp goes to the base display unchanged; the fragment is kept only to reach promoImage.
     */
    public PromotionAdDisplay(PromotionFragment fragment, Activity activity, ViewGroup adWarp) {
        super(activity, adWarp);
        this.fragment = fragment;
    }

    @Override
    public void valid(@NonNull FeedAdWrapper wrapper) {
        // The image is hidden before the base display handles the ad.
        fragment.promoImage.setVisibility(View.GONE);
        super.valid(wrapper);
    }
}
