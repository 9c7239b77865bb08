/*
 * Returns a downloaded sticker's path to whoever started StickerDownloadActivity. run puts the
 * path as the "path" extra, sets RESULT_OK and finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;

public class StickerDownloadFinisher implements Runnable {

    public final StickerDownloadActivity activity;
    public final String path;

    public StickerDownloadFinisher(StickerDownloadActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Reusing the launch intent means any extras the caller sent come back alongside path.
        Intent data = activity.getIntent();
        data.putExtra("path", path);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
