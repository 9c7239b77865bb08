package app.listeners;

import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;
import com.brivaza.gifmaker.ui.adapters.FpsAdapter;

/**
 * This holds the activity for the fps adapter callback: a chosen fps becomes the export fps.
 */
public class SaveParamsFpsListener implements FpsAdapter.OnFpsClickListener {
    public final SaveParamsActivity activity;
    public SaveParamsFpsListener(SaveParamsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFpsClick(int fps) {
        activity.fpsValue = fps;
    }
}
