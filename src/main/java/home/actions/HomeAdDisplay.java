/*
 * Feed ad display for the home screen that hides the fragment's home image once a valid ad
 * arrives.
 */
package home.actions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;

public class HomeAdDisplay extends FeedDisplay {

    public final HomeFragment fragment;

    public HomeAdDisplay(HomeFragment fragment, Activity activity, ViewGroup adWarp) {
        super(activity, adWarp);
        this.fragment = fragment;
    }

    /**
     * Only the valid case is overridden, so an invalid ad leaves the home image as it was; the
     * image is hidden before the base class handles the ad.
     */
    @Override
    public void valid(@NonNull FeedAdWrapper wrapper) {
        fragment.homeImage.setVisibility(View.GONE);
        super.valid(wrapper);
    }
}
