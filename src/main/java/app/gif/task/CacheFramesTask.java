/*
 * Re-prepares an existing frame list in the background, giving each frame its measured size, a
 * cache path, and start and end times laid end to end from its duration. onPreExecute shows a
 * progress dialog and onPostExecute dismisses it. onPostExecute then uses a MediaLoadListener to
 * refresh the frame list, resize the timeline to the total duration and rewind the player. A null
 * or empty list posts a CacheFailNotifier instead.
 */
package app.gif.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.elvara.MediaLoadListener;
import app.media.MediaUtils;
import app.timing.FrameTiming;
import app.util2.FileUtils2;

import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;

import java.util.List;

public class CacheFramesTask extends AsyncTask<List<FrameEntity>, Void, Boolean> {
    /**
     * Bound to the creating thread's looper, so posted runnables run there; build the task on the
     * main thread for them to touch the UI.
     */
    public Handler handler = new Handler(Looper.myLooper());
    public SeperateProgressDialog progressDialog;
    public FragmentActivity activity;
    public CacheFramesListener listener;

    public CacheFramesTask(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 缓存帧
     */
    @Override
    public Boolean doInBackground(List<FrameEntity>[] params) {
        List<FrameEntity> frameEntities = params[0];
        // Returning false still runs onPostExecute, which dismisses the dialog and refreshes the
        // listener's views.
        if (frameEntities == null || frameEntities.size() == 0) {
            Runnable r = new CacheFailNotifier(this);
            handler.post(r);
            return false;
        }

        long currentTime = 0;
        for (int i = 0; i < frameEntities.size(); i++) {
            FrameEntity frameEntity = frameEntities.get(i);
            String path = frameEntity.path;
            int[] size = MediaUtils.getImageSize(path);
            int w = size[0];
            int h = size[1];
            frameEntity.setWidth(w);
            frameEntity.setHeight(h);

            // Frames that already have a cache path keep it; only their size and timing are
            // recomputed.
            if (TextUtils.isEmpty(frameEntity.cachePath)) {
                // An image whose longer side exceeds 1000 pixels is decoded downsampled and saved
                // as a new PNG in the task cache folder. For example, a 4000x3000 photo gets a
                // cached copy, while a 1000x800 image keeps its own path.
                if (Math.max(w, h) > 1000) {
                    Bitmap bitmap = MediaUtils.decodeSampled(path, 1000);
                    String cacheFile = MediaUtils.saveBitmap(bitmap, GifSession.get().taskCacheDir().getAbsolutePath(),
                            System.currentTimeMillis() + ".png");
                    frameEntity.setCachePath(cacheFile);
                    MediaUtils.recycleBitmap(bitmap);
                } else {
                    frameEntity.setCachePath(path);
                }
            }

            // Times accumulate across frames: durations 100, 200 and 150 give the ranges 0-100,
            // 100-300 and 300-450.
            frameEntity.setStartTime(currentTime);                            //当前时间点
            frameEntity.setEndTime(currentTime + frameEntity.duration); //时间点加上动画时长
            currentTime += frameEntity.duration;                       //时间点往后移动

        }

        return true;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        progressDialog.dismiss();
        if (listener != null) {
            MediaLoadListener loadListener = (MediaLoadListener) listener;
            loadListener.page.frameAdapter.notifyDataSetChanged();
            float duration = FrameTiming.computeDuration(loadListener.player.frames);
            // The minimum width in pixels is the timeline scale times the total duration, plus a
            // fixed padding.
            int width = (int) (loadListener.page.timelineView.getScale() * duration + FileUtils2.padding);
            loadListener.page.timelineView.setMinimumWidth(width);
            loadListener.page.timelineView.validElvara();
            // The player recomputes its frame times from the updated entities before seeking back
            // to the start.
            loadListener.player.updateFrameTimes();
            loadListener.player.seekTo(0L, false);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new SeperateProgressDialog();
        progressDialog.safeShow(activity.getSupportFragmentManager(), "loading");
    }

    public interface CacheFramesListener {

        /**
         * The frames are cached again; frames is the player's list.
         */
        void onLoadFinished(java.util.List frames);
    }
}
