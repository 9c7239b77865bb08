/*
 * Feed ad display for the compress screen that swaps the fragment's preview image with the ad: the
 * preview shows when the ad is not valid and hides when it is.
 */
package home.actions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.gifmaker.ui.fragments.CompressFragment;

public class CompressAdDisplay extends FeedDisplay {

    public final CompressFragment fragment;

    /**
     * selfRender goes straight to the FeedDisplay constructor; this class reads the fragment only
     * for its previewImage.
     */
    public CompressAdDisplay(CompressFragment fragment, Activity activity, ViewGroup adWarp, boolean selfRender) {
        super(activity, adWarp, selfRender);
        this.fragment = fragment;
    }

    @Override
    public void notValid(@NonNull FeedAdWrapper wrapper) {
        // In both callbacks the base handling runs before the preview is toggled.
        super.notValid(wrapper);
        fragment.previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void valid(@NonNull FeedAdWrapper wrapper) {
        super.valid(wrapper);
        fragment.previewImage.setVisibility(View.GONE);
    }
}
