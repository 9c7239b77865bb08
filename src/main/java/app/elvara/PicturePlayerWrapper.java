/*
 * Runs the picture editor. Frames come either from image paths in the intent, loaded by
 * ImagePathsLoadTask, or from the stored photo record. setFrames builds a FramePlayer that becomes
 * both editorController and player. It then posts TimelineSetupTask, which creates timeline and
 * frameAdapter. Playback ticks become scrolls of the timeline view through updateProgress. Scrolls
 * in turn become seeks and sticker times in onScrollChanged, and the frame strip is moved to the
 * same fraction of its width.
 */
package app.elvara;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.gif.task.CacheFramesTask;
import app.gif.task.ImagePathsLoadTask;
import app.player.BasePlayer;
import app.player.FramePlayer;
import app.player.Player;
import app.player.UriCallback;
import app.store.PhotoStore;
import app.sticker.playback.TaskHelper;
import app.timeline.FrameTimeScale;
import app.util2.FileUtils2;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.timeline.adapter.FrameAdapter;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.utils.Config;
import com.brivaza.gifmaker.utils.EditManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import sticker2.Sticker;

public class PicturePlayerWrapper extends ElvaraPresenter implements UriCallback {
    /**
     * Created by TimelineSetupTask; DurationConfirmListener and onScale refresh it.
     */
    public FrameAdapter frameAdapter;
    /**
     * Paths from the intent's key_photo_data; null selects the stored-record branch in init.
     */
    public ArrayList<String> photoPaths;
    public RecyclerView frameRecycler;
    /**
     * Converts between pixels and times; null until TimelineSetupTask runs, and updateProgress
     * returns early while it is null.
     */
    public FrameTimeScale timeline;
    /** The timeline view (elvaraView), under the name the frame tasks use. */
    public ElvaraView timelineView;
    /** The frame player (editorController) once setFrames has built it. */
    public Player player;
    /**
     * The draft of frames that a loading task built; it becomes elvaraData when the timeline is
     * set up.
     */
    public PhotoStore photoStore;

    public PicturePlayerWrapper(MainActivity activity) {
        super(activity);
        this.frameRecycler = (RecyclerView)activity.findViewById(0x7F090350);
        this.timelineView = elvaraView;
    }

    @Override
    public void awaitSnapshot(SnapshotCallback callback) {
        // An interrupted capture still answers the callback, with null instead of an image.
        try {
            callback.onSnapshot(gpuView.capture());
        }
        catch(InterruptedException e) {
            e.printStackTrace();
            callback.onSnapshot(null);
        }
    }

    @Override
    public void onElvaraAdded(Sticker sticker) {
        onElvaraChanged(sticker, true);
    }

    @Override
    public void onElvaraEdited(Sticker sticker) {
        showStickerMenu();
    }

    @Override
    public void onPlaybackTick() {
        // No player yet means no trim check and no scroll.
        if(editorController == null) {
            return;
        }
        editorController.keepInTrimWindow();
        updateProgress(editorController.getCurrentPosition());
    }

    @Override
    public void onReset() {
        removeStickerMenu();
        removeRowMenu();
    }

    @Override  // app.player.UriCallback
    public void onUriReady(Uri uri) {
        // addGifSticker may return null; in that case nothing is added to the elvara row.
        Sticker sticker = stickerView.addGifSticker(uri.toString());
        if(sticker != null) {
            elvaraView.addData(new ElvaraBean(sticker));
            showStickerMenu();
        }
    }

    @Override
    public void init() {
        playerView.setVisibility(8);
        // The serializable extra is cast without a check to a list of path strings.
        photoPaths = (ArrayList)activity.getIntent().getSerializableExtra("key_photo_data");
        if(photoPaths == null) {
            if(TaskHelper.getPhotoHelper().validate()) {
                elvaraData = TaskHelper.getPhotoHelper().getRecord();
            }
            if(elvaraData == null) {
                activity.finish();
                return;
            }
            List<FrameEntity> frames = ((PhotoStore)elvaraData).frames;
            // A null or empty frame list closes the activity.
            if(frames != null && frames.size() != 0) {
                // The first frame's cached image is shown at once, before setFrames builds the
                // player.
                this.loadFirstFrame(frames.get(0).getCachePath());
                setFrames(frames);
                return;
            }
            activity.finish();
        }
        else {
            ImagePathsLoadTask imagePathsLoadTask = new ImagePathsLoadTask(activity);
            imagePathsLoadTask.execute(new List[]{photoPaths});
            imagePathsLoadTask.listener = new PictureLoadCallback(this);
        }
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean fromUser) {
        // Only user scrolls pause editing and seek the player. Scrolls made by
        // updateProgress only move the sticker view's time.
        if(fromUser) {
            pauseEditing();
        }
        FrameTimeScale timeline = this.timeline;
        float x = scrollX;
        // The scroll offset in pixels becomes a time, used both for the seek and for the sticker
        // view.
        long position = timeline.ceilTimeAt(x);
        if(fromUser) {
            editorController.seek(position);
        }
        stickerView.setCurrentMode(StickerView.StickerMode.drag);
        stickerView.setCurrentPosition(position);
        stickerView.invalidate();
        // keep the frame strip in step with the timeline's relative scroll position
        float progress = x * 1.0F / this.timeline.computeWidth();
        int scrollRange = frameRecycler.computeHorizontalScrollRange() - frameRecycler.getWidth();
        int scrollOffset = frameRecycler.computeHorizontalScrollOffset();
        int dx = (int)(progress * scrollRange - scrollOffset);
        int target = scrollOffset + dx;
        // Clamps so the strip's target offset stays within 0 and scrollRange.
        if(target > scrollRange) {
            dx = scrollRange - scrollOffset;
        }
        if(target < 0) {
            dx = -scrollOffset;
        }
        if(dx != 0) {
            frameRecycler.scrollBy(dx, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 10001 with result -1 (Activity.RESULT_OK) re-caches frames.
        if(requestCode != 10001) {
            return;
        }
        if(resultCode != -1) {
            return;
        }
        // Re-caches the current player's frames. CacheFramesTask then refreshes the timeline and
        // the player's frame times in place, through MediaLoadListener's page and player.
        CacheFramesTask cacheFramesTask = new CacheFramesTask(activity);
        FramePlayer framePlayer = (FramePlayer)editorController;
        cacheFramesTask.listener = new MediaLoadListener(this, framePlayer);
        // The frame list is the task's only input. MediaLoadListener pauses this player and passes
        // the result to setFrames, which builds a new FramePlayer.
        cacheFramesTask.execute(new List[]{framePlayer.frames});
    }

    @Override
    public void onElvaraChanged(Sticker sticker, boolean z) {
        // true adds a new bar and then calls syncBankToData; false calls restore for the sticker's
        // bar.
        if(z) {
            elvaraView.addData(new ElvaraBean(sticker));
        }
        else {
            elvaraView.restore(new ElvaraBean(sticker));
        }
        stickerView.invalidate();
        showStickerMenu();
        if(z) {
            this.syncBankToData();
        }
    }

    public void setFrames(List<FrameEntity> frames) {
        // Anything else closes the activity.
        if(frames != null && frames.size() != 0) {
            FramePlayer framePlayer = new FramePlayer(activity, frames, gpuView);
            long duration = framePlayer.getDuration();
            // The trim window spans the whole player: start 0, and both end and clipDuration equal
            // the duration.
            framePlayer.startTime = 0L;
            framePlayer.endTime = duration;
            framePlayer.startTime = 0L;
            framePlayer.endTime = duration;
            framePlayer.clipDuration = duration - 0L;
            editorController = framePlayer;
            player = framePlayer;
            // Capped by the configured maximum selection: a duration of 12000 with a maximum of
            // 10000 gives 10000.
            endTime = Math.min(framePlayer.getDuration(), Config.Companion.getMaxSelection());
            // Auto-play restarts the player and lets the scroll view follow. Otherwise the toggle
            // is selected and the scroll view stays manual.
            if(EditManager.isAutoPlay()) {
                editorController.restart();
                scrollView.setManualMode(false);
                this.setAutoScroll(true);
            }
            else {
                toggleButton.setSelected(true);
                scrollView.setManualMode(true);
                this.setAutoScroll(false);
            }
            // Timeline setup is posted to run later, reading editorController then rather than
            // now.
            frameRecycler.post(new TimelineSetupTask(this));
            ((BasePlayer)editorController).listener = new PlayerCallbackAdapter(this);
            return;
        }
        Log.d("PicturePlayerWrapper", "mInitCallback != null");
        activity.finish();
    }

    public final void loadFirstFrame(String path) {
        // Loads the path as a bitmap, which the target casts before showing it centered inside
        // gpuView.
        RequestBuilder requestBuilder = Glide.with(activity).asBitmap().load(path);
        requestBuilder.into(new CustomTarget<Object>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                Bitmap bitmap = (Bitmap)resource;
                PicturePlayerWrapper.this.gpuView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
                PicturePlayerWrapper.this.gpuView.setImage(bitmap);
            }
        });
    }

    public final void updateProgress(long position) {
        Log.d("PicturePlayerWrapper", "updateProgress() called with: progress = [" + position + "]");
        if(timeline == null) {
            return;
        }
        if(editorController == null) {
            return;
        }
        // Half the padding is taken off: positionOf 400 with padding 200 gives scrollX 300.
        int scrollX = timeline.positionOf(position) - FileUtils2.padding / 2;
        scrollView.setManualMode(false);
        HorizontalScrollView horizontalScrollView = scrollView;
        horizontalScrollView.scrollTo(scrollX, ((int)(horizontalScrollView.getY())));
    }

    public void onProgressChanged(long start, long end, float ratio) {
    }
}
