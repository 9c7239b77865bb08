/*
 * Opens the scale or crop screen for the path a ResultCallback receives: kind 0 selects
 * ScaleActivity and every other kind CropActivity.
 */
package home.actions;

import android.content.Intent;

import com.brivaza.gifmaker.ui.activities.fast.CropActivity;
import com.brivaza.gifmaker.ui.activities.fast.ScaleActivity;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;

public final class ScaleCropLauncher implements HomeFragment.ResultCallback {
    public final int kind;
    public final HomeFragment fragment;

    public ScaleCropLauncher(HomeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                // The result is cast to String and sent under "data" without a check here;
                // PathForwarder calls back only with a non-null path while the fragment is added.
                String path = (String) result;
                int type = HomeFragment.DEFAULT_TYPE;
                Intent intent = new Intent(fragment.mActivity, ScaleActivity.class);
                intent.putExtra("data", path);
                fragment.startActivity(intent);
                return;
            }
            default: {
                String path = (String) result;
                int type = HomeFragment.DEFAULT_TYPE;
                Intent intent = new Intent(fragment.mActivity, CropActivity.class);
                intent.putExtra("data", path);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
