/*
 * Turns a list of image file paths into frames in the background. Each path becomes a FrameEntity
 * with measured size, a cache path and consecutive start and end times from its duration. Large
 * images are downsampled into the task cache, and every frame posts a FrameReadyNotifier so the
 * first one shows at once. onPostExecute dismisses the progress dialog and, if frames came back,
 * gives them and a newly submitted PhotoStore to the PictureLoadCallback host. A null or empty
 * list posts a PathsEmptyNotifier and returns null.
 */
package app.gif.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.elvara.PictureLoadCallback;
import app.media.MediaUtils;
import app.store.PhotoStore;

import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ImagePathsLoadTask extends AsyncTask<List<String>, Void, List<FrameEntity>> {
    /**
     * Bound to the creating thread's looper, so the notifiers posted from the background thread
     * run there.
     */
    public Handler handler = new Handler(Looper.myLooper());
    public SeperateProgressDialog progressDialog;
    public FragmentActivity activity;

    public ImagePathsListener listener;

    public ImagePathsLoadTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<FrameEntity> doInBackground(List<String>[] params) {
        List<String> paths = params[0];
        // Returning null makes onPostExecute skip the handoff to the listener, though it still
        // dismisses the dialog.
        if (paths == null || paths.size() == 0) {
            Runnable r = new PathsEmptyNotifier(this);
            handler.post(r);
            return null;
        }

        List<FrameEntity> list = new ArrayList<>();
        long currentTime = 0;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            FrameEntity entity = new FrameEntity(i, path);
            int[] size = MediaUtils.getImageSize(path);
            int w = size[0];
            int h = size[1];
            entity.setWidth(w);
            entity.setHeight(h);

            // Same 1000-pixel rule as in CacheFramesTask: a 3000x2000 image gets a downsampled
            // PNG, while an 800x600 image keeps its own path.
            if (Math.max(w, h) > 1000) {
                Bitmap bitmap = MediaUtils.decodeSampled(path, 1000);
                String cacheFile = MediaUtils.saveBitmap(bitmap, GifSession.get().taskCacheDir().getAbsolutePath(),
                        System.currentTimeMillis() + ".png");
                entity.setCachePath(cacheFile);
                MediaUtils.recycleBitmap(bitmap);
            } else {
                entity.setCachePath(path);
            }

            // Each frame starts where the previous one ended, so the last end time is the total
            // length.
            entity.setStartTime(currentTime);                    //当前时间点
            entity.setEndTime(currentTime + entity.duration); //时间点加上动画时长
            currentTime += entity.duration;                //时间点往后移动
            list.add(entity);

            final int index = i;
            Runnable r = new FrameReadyNotifier(this,index, entity);
            handler.post(r);
        }

        return list;
    }

    @Override
    public void onPostExecute(List<FrameEntity> frameEntities) {
        super.onPostExecute(frameEntities);
        progressDialog.dismiss();
        if (listener != null && frameEntities != null) {
            PictureLoadCallback callback = (PictureLoadCallback) listener;
            PhotoStore photoStore = new PhotoStore(frameEntities);
            photoStore.submit();
            callback.host.setFrames(frameEntities);
            callback.host.photoStore = photoStore;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new SeperateProgressDialog();
        progressDialog.show(activity.getSupportFragmentManager(), "loading");
    }

    public interface ImagePathsListener {

        /**
         * Every picture is loaded into a frame.
         */
        void onLoadFinished(java.util.List frames);
    }
}
