/*
 * Opens the result activity after a GIF is generated from the crop screen, passing the output path
 * in the "path" extra.
 */
package ui.listener;

import android.content.Intent;

import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;
import com.brivaza.gifmaker.ui.activities.fast.CropActivity;

public class CropResultListener implements GifGenerateDialog.ResultListener {
    public final CropActivity activity;

    public CropResultListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String path) {
        // The intent uses the activity's mActivity as its context but is started through the crop
        // activity itself.
        Intent intent = new Intent(activity.mActivity, GifResultActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }
}
