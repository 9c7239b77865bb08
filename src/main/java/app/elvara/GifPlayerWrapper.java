/*
 * GIF editor variant of the picture presenter. When the intent carries a non-empty key_gif_data
 * string, a FrameExtractTask decodes it and CacheErrorHandler reports failures. Otherwise frames
 * come from the stored photo record.
 */
package app.elvara;

import android.text.TextUtils;

import app.gif.task.FrameExtractTask;
import app.sticker.playback.TaskHelper;
import app.store.PhotoStore;

import com.brivaza.gifmaker.ui.activities.MainActivity;

public class GifPlayerWrapper extends PicturePlayerWrapper {
    public GifPlayerWrapper(MainActivity activity) {
        super(activity);
    }

    @Override  // app.elvara.PicturePlayerWrapper
    public void init() {
        // 8 is View.GONE, so the video player view stays hidden.
        playerView.setVisibility(8);
        String s = activity.getIntent().getStringExtra("key_gif_data");
        if(TextUtils.isEmpty(s)) {
            if(TaskHelper.getPhotoHelper().validate()) {
                elvaraData = TaskHelper.getPhotoHelper().getRecord();
            }
            // elvaraData stays null when validate fails or the record is null, and the activity
            // then closes.
            if(elvaraData == null) {
                activity.finish();
                return;
            }
            setFrames(((PhotoStore)elvaraData).frames);
        }
        else {
            FrameExtractTask frameExtractTask = new FrameExtractTask(activity);
            frameExtractTask.execute(new String[]{s});
            frameExtractTask.listener = new CacheErrorHandler(this);
        }
    }
}
