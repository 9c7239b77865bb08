/*
 * Shows the size picked on the output size controller as width*height in the value text and stores
 * it as the save screen's custom width and height.
 */
package app.listeners;

import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;
import com.brivaza.gifmaker.views.OutputSizeController;

public class SaveParamsSizeListener implements OutputSizeController.ProgressCallback {
    public final SaveParamsActivity activity;
    public SaveParamsSizeListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSizesChanged(int idx, int w, int h) {
        activity.valueText.setText(w+"*"+h);
        activity.customWidth = w;
        activity.customHeight = h;
    }
}
