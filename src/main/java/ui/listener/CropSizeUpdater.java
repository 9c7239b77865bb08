/*
 * Runnable that, when run, gives the crop activity's crop view the width and height captured at
 * construction.
 */
package ui.listener;

import android.util.Size;

import com.brivaza.gifmaker.ui.activities.fast.CropActivity;

public class CropSizeUpdater implements Runnable {
    public final CropActivity activity;
    public final Size size;

    public CropSizeUpdater(CropActivity activity, Size size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void run() {
        // A new Size with the same dimensions is passed instead of the stored instance.
        activity.cropView.setSize(new Size(
                size.getWidth(), size.getHeight()));
    }
}
