/*
 * Splits an animated GIF into frames in the background. Each frame is decoded, saved as a PNG in
 * the task cache folder and described by a FrameEntity whose size comes from the frame and whose
 * start, end and duration come from the GIF's frame delays. As soon as frame 0 is saved, a posted
 * runnable loads it through Glide into the player, so the first picture appears before extraction
 * ends. onPostExecute dismisses the dialog and frees the decoder. If frames came back, it hands
 * them and a newly submitted PhotoStore to the listener's host; otherwise it posts a
 * NullFramesNotifier. The listener must be a CacheErrorHandler for these casts.
 */
package app.gif.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.elvara.CacheErrorHandler;
import app.elvara.PlayerImageTarget;
import app.deviceid.AppUtils;
import app.dispatch.ActionRunner;
import app.media.MediaUtils;
import app.store.PhotoStore;

import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FrameExtractTask extends AsyncTask<String, Void, List<FrameEntity>> {
    public FrameListener2 listener;
    public FragmentActivity activity;
    public Handler handler = new Handler(Looper.myLooper());
    public SeperateProgressDialog progressDialog;
    /**
     * Kept in a field so onPostExecute can recycle it after the background work is done.
     */
    public GifDrawable decoder;

    public FrameExtractTask(FragmentActivity activity) {
        this.activity = activity;
    }

    public final List<FrameEntity> extractFrames(String gifPath) throws IOException {
        decoder = AppUtils.createGifDrawable(BaseApplication.appContext, gifPath);
        int count = decoder.getNumberOfFrames();
        List<FrameEntity> list = new ArrayList<>();
        long millis = 0;               //当前时间点
        for (int i = 0; i < count; i++) {
            // The drawable's frame buffer is copied, since the copy is recycled below.
            Bitmap frameBitmap = decoder.seekToFrameAndGet(i).copy(Bitmap.Config.ARGB_8888, false);
            String path = MediaUtils.saveBitmap(frameBitmap, GifSession.get().taskCacheDir().getAbsolutePath(),
                    System.currentTimeMillis() + "_" + i + ".png");
            FrameEntity entity = new FrameEntity(i, path);
            entity.setCachePath(path);
            entity.setWidth(frameBitmap.getWidth());
            entity.setHeight(frameBitmap.getHeight());
            entity.setStartTime(millis);
            // Delays of 80 and 120 ms give the ranges 0-80 and 80-200.
            entity.setEndTime(millis + decoder.getFrameDuration(i));
            // The duration is derived back from end minus start, so it equals the frame's delay,
            // narrowed to int.
            entity.setDuration((int) (entity.getEndTime() - entity.getStartTime()));

            millis += entity.duration;
            list.add(entity);

            // The copy can be recycled once it is saved; the entity keeps only its path and size.
            MediaUtils.recycleBitmap(frameBitmap);

            final int index = i;
            final String cachePath = path;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // A runnable is posted for every frame, but only frame 0 starts a load;
                        // the others do nothing.
                        if (index == 0) {
                            // load the first frame into the player as soon as it is cached
                            CacheErrorHandler callback = (CacheErrorHandler) listener;
                            RequestBuilder<Bitmap> request = Glide.with(callback.host.activity).asBitmap().load(cachePath);
                            // PlayerImageTarget accepts any resource and casts it to a Bitmap.
                            request.into((Target) new PlayerImageTarget(callback));
                        }
                    }
                }
            };
            handler.post(r);
        }
        return list;
    }

    @Override
    public List<FrameEntity> doInBackground(String... params) {
        String gifPath = params[0];
        // An empty path posts an ActionRunner and returns null. onPostExecute then takes its else
        // branch and also posts a NullFramesNotifier.
        if (TextUtils.isEmpty(gifPath)) {
            Runnable r = new ActionRunner(this);
            handler.post(r);
            return null;
        }

        List<FrameEntity> frameEntities = null;
        try {
            frameEntities = extractFrames(gifPath);
        } catch (IOException e) {
            e.printStackTrace();

            // Null is then returned, so onPostExecute additionally posts a NullFramesNotifier
            // after this one.
            Runnable r = new NotAnimatedImageNotifier(this);
            handler.post(r);
        }
        return frameEntities;
    }

    @Override
    public void onPostExecute(List<FrameEntity> frameEntities) {
        super.onPostExecute(frameEntities);
        progressDialog.dismiss();
        // Recycling happens before the listener check, so the decoder is freed on the failure path
        // too.
        AppUtils.recycleGif(decoder);
        if (listener != null && frameEntities != null) {
            CacheErrorHandler callback = (CacheErrorHandler) listener;
            // The store is built and submitted before the host receives it alongside the frames.
            PhotoStore photoStore = new PhotoStore(frameEntities);
            photoStore.submit();
            callback.host.setFrames(frameEntities);
            callback.host.photoStore = photoStore;
        } else {
            Runnable r = new NullFramesNotifier(this);
            handler.post(r);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new SeperateProgressDialog();
        progressDialog.safeShow(activity.getSupportFragmentManager(), "loading");
    }

    public interface FrameListener2 {

        /**
         * The frames could not be extracted.
         */
        void onError(Exception e);
    }
}
