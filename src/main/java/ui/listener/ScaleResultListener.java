/*
 * Starts the result activity after the scale screen's generation dialog returns a path, passing
 * the path in the "path" extra.
 */
package ui.listener;

import android.content.Intent;

import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;
import com.brivaza.gifmaker.ui.activities.fast.ScaleActivity;

public class ScaleResultListener implements GifGenerateDialog.ResultListener {
    public final ScaleActivity activity;

    public ScaleResultListener(ScaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String path) {
        // Uses mActivity as the intent's context, while the scale activity itself starts the
        // activity.
        Intent intent = new Intent(activity.mActivity, GifResultActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }
}
