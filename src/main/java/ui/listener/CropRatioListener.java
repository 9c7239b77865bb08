/*
 * Passes the ratio selected in the crop adapter to the activity's crop view.
 */
package ui.listener;

import com.brivaza.gifmaker.ui.activities.fast.CropActivity;
import com.brivaza.gifmaker.ui.adapters.GifCropAdapter;

public class CropRatioListener implements GifCropAdapter.OnRatioSelectListener {
    public final CropActivity activity;

    public CropRatioListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatioSelected(float ratio) {
        // The float is passed on unchanged; no range check is made here.
        activity.cropView.setRatio(ratio);
    }
}
