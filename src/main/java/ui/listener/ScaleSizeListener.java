/*
 * Copies the new output size from the size controller into the scale activity's fields and shows
 * it as text.
 */
package ui.listener;

import com.brivaza.gifmaker.ui.activities.fast.ScaleActivity;
import com.brivaza.gifmaker.views.OutputSizeController;

public class ScaleSizeListener implements OutputSizeController.ProgressCallback {
    public final ScaleActivity activity;

    public ScaleSizeListener(ScaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizesChanged(int originWidth, int newWidth, int newHeight) {
        // originWidth is ignored; for example, newWidth 320 and newHeight 240 set the two fields
        // and display "320 * 240".
        activity.sourceWidth = newWidth;
        activity.sourceHeight = newHeight;
        activity.infoText.setText(activity.sourceWidth + " * " + activity.sourceHeight);
    }
}
