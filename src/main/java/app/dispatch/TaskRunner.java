package app.dispatch;

import android.media.MediaCodec;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.ComputableLiveData;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.l_2;
import com.google.android.exoplayer2.source.p_2;
import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.base.utils.media.FileMediaSource;
import com.brivaza.base.utils.media.MediaType;
import com.brivaza.gifmaker.dialogs.FrameDurationDialog;
import com.brivaza.gifmaker.timeline.view.BaseScrollerView;
import com.brivaza.gifmaker.ui.activities.DetainmentActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.VideoActivity;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.gifmaker.utils.TeenUtils;
import com.brivaza.image_picker.MediaPicker;

import loader.SourceLoader;

import java.io.File;
import java.util.Objects;

import engine.Engine;

import pending.PendingAction;

import app.gifmaker.core.HandlerHolder;
import app.listeners.ErrorLogRunnable;
import media.MediaSaver;
import app.sticker.playback.TaskHelper;
import app.store.StoreItem;
import app.store.VideoStore;
import app.util.FileUtils2;
import home.actions.ImageSelectHandler;
import home.actions.ResultPoster;

/**
 * One Runnable type dispatches on kind. Each constructor fixes kind to match the type of target,
 * so run() can cast without checking. Constructor kinds and switch cases must stay in step.
 */
public final class TaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunner(MediaCodec mediaCodec) {
        this.kind = 10;
        this.target = mediaCodec;
    }

    public TaskRunner(ComponentActivity.ReportFullyDrawnExecutorApi16Impl reportFullyDrawnExecutorApi16Impl) {
        this.kind = 1;
        this.target = reportFullyDrawnExecutorApi16Impl;
    }

    public TaskRunner(ComponentActivity componentActivity) {
        this.kind = 0;
        this.target = componentActivity;
    }

    public TaskRunner(FullyDrawnReporter fullyDrawnReporter) {
        this.kind = 2;
        this.target = fullyDrawnReporter;
    }

    public TaskRunner(AppCompatActivity appCompatActivity) {
        this.kind = 22;
        this.target = appCompatActivity;
    }

    public TaskRunner(Toolbar toolbar) {
        this.kind = 3;
        this.target = toolbar;
    }

    public TaskRunner(TooltipCompatHandler tooltipCompatHandler) {
        this.kind = 4;
        this.target = tooltipCompatHandler;
    }

    public TaskRunner(Carousel carousel) {
        this.kind = 5;
        this.target = carousel;
    }

    public TaskRunner(FontRequestEmojiCompatConfig.FontRequestMetadataLoader fontRequestMetadataLoader) {
        this.kind = 6;
        this.target = fontRequestMetadataLoader;
    }

    public TaskRunner(ComputableLiveData computableLiveData) {
        this.kind = 7;
        this.target = computableLiveData;
    }

    public TaskRunner(Engine engine) {
        this.kind = 8;
        this.target = engine;
    }

    public TaskRunner(DefaultDrmSessionManager.d_2 reference) {
        this.kind = 9;
        this.target = reference;
    }

    public TaskRunner(l_2 mediaPeriod) {
        this.kind = 12;
        this.target = mediaPeriod;
    }

    public TaskRunner(FrameDurationDialog frameDurationDialog) {
        this.kind = 14;
        this.target = frameDurationDialog;
    }

    public TaskRunner(HandlerHolder handlerHolder) {
        this.kind = 15;
        this.target = handlerHolder;
    }

    public TaskRunner(BaseScrollerView baseScrollerView) {
        this.kind = 17;
        this.target = baseScrollerView;
    }

    public TaskRunner(DetainmentActivity detainmentActivity) {
        this.kind = 18;
        this.target = detainmentActivity;
    }

    public TaskRunner(HomeActivity homeActivity) {
        this.kind = 19;
        this.target = homeActivity;
    }

    public TaskRunner(VideoActivity videoActivity) {
        this.kind = 20;
        this.target = videoActivity;
    }

    public TaskRunner(HomeFragment homeFragment) {
        this.kind = 21;
        this.target = homeFragment;
    }

    public TaskRunner(TaskHelper taskHelper) {
        this.kind = 16;
        this.target = taskHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl.a((ComponentActivity.ReportFullyDrawnExecutorApi16Impl) this.target);
                return;
            case 2:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                return;
            case 3:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 4:
                ((TooltipCompatHandler) this.target).hide();
                return;
            case 5:
                Carousel.a((Carousel) this.target);
                return;
            case 6:
                ((FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target).createMetadata();
                return;
            case 7:
                ComputableLiveData.b((ComputableLiveData) this.target);
                return;
            case 8:
                Engine engineTarget = (Engine) this.target;
                int initialState = Engine.State.INITIAL;
                engineTarget.refresh();
                return;
            case 9:
                DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) this.target;
                // The flag c makes this branch run at most once. Once c is true, a repeat run
                // returns without touching the session or the set.
                if (!reference.c) {
                    DrmSession drmSession = reference.b;
                    // With b null, nothing is released, but the entry is still removed and marked
                    // done.
                    if (drmSession != null) {
                        drmSession.b(reference.a);
                    }
                    reference.this$0.o.remove(reference);
                    reference.c = true;
                    return;
                }
                return;
            case 10:
                MediaCodec mediaCodec = (MediaCodec) this.target;
                // MediaCodec throws IllegalStateException if start() is called before the codec is
                // configured.
                mediaCodec.start();
                return;
            case 11:
                Objects.requireNonNull((PendingAction) this.target);
                throw null;
            case 12:
                l_2 mediaPeriod = (l_2) this.target;
                // Once k0 is set, the callback is skipped. Otherwise q must be non-null, or
                // requireNonNull throws.
                if (!mediaPeriod.k0) {
                    p_2.a_2 callback = mediaPeriod.q;
                    Objects.requireNonNull(callback);
                    callback.d(mediaPeriod);
                    return;
                }
                return;
            case 14:
                FrameDurationDialog.refreshDuration((FrameDurationDialog) this.target);
                return;
            case 15:
                HandlerHolder.HandlerListener handlerListener = ((HandlerHolder) this.target).listener;
                // A null listener means the load finishes without any notification.
                if (handlerListener != null) {
                    ((SourceLoader.Listener) handlerListener).onDone();
                    return;
                }
                return;
            case 16:
                TaskHelper taskHelper = (TaskHelper) this.target;
                TaskHelper<VideoStore> taskHelper2 = TaskHelper.videoHelper;
                // All fields change under the helper's monitor, so a thread waiting on the helper
                // sees loading, record and loaded together. notifyAll wakes every such waiter.
                synchronized (taskHelper) {
                    taskHelper.loading = true;
                    StoreItem item = taskHelper.loadRecord();
                    taskHelper.record = item;
                    TaskHelper.TaskCallback taskCallback = taskHelper.callback;
                    // The callback runs while the monitor is held, so it must not wait on this
                    // helper from another thread.
                    if (taskCallback != null) {
                        ((ResultPoster) taskCallback).onResult(item);
                    }
                    // loaded becomes true only after record is set and the callback has returned.
                    // If loadRecord or the callback throws, loading stays true, loaded stays false
                    // and no waiter is woken.
                    taskHelper.loading = false;
                    taskHelper.loaded = true;
                    taskHelper.notifyAll();
                }
                return;
            case 17:
                BaseScrollerView.onScrollTick((BaseScrollerView) this.target);
                return;
            case 18:
                DetainmentActivity detainmentActivity = (DetainmentActivity) this.target;
                int defaultValue = DetainmentActivity.DEFAULT_VALUE;
                // The ad width is 90% of the screen width minus 10 dp. On a 1080 px screen where
                // 10 dp is 30 px: 972 - 30 = 942 px.
                float dpToPx = (((float) detainmentActivity.getResources().getDisplayMetrics().widthPixels) * 0.9f) - ((float) FileUtils2.dpToPx(10));
                // The height is 0.66 of the width; for 942 px that is about 621.7 px.
                FeedReq feedReq = new FeedReq("YOUR_AD_SLOT_ID", dpToPx, Float.valueOf(dpToPx * 0.66f));
                ((FeedAdWrapper) detainmentActivity.feedViewModel.load(detainmentActivity, feedReq)).display(detainmentActivity, new FeedDisplay(detainmentActivity, detainmentActivity.container));
                return;
            case 19:
                HomeActivity.showSigninDialogIfNeeded((HomeActivity) this.target);
                return;
            case 20:
                VideoActivity videoActivity = (VideoActivity) this.target;
                int defaultIndex = VideoActivity.DEFAULT_INDEX;
                Objects.requireNonNull(videoActivity);
                // The file name is the current time in milliseconds plus ".mp4".
                String str = System.currentTimeMillis() + ".mp4";
                FileMediaSource fileMediaSource = new FileMediaSource(new File(videoActivity.path), MediaType.Video, "video/mp4", str);
                // The save runs on the calling thread. Only the result text is handed to the UI
                // thread.
                String result = MediaSaver.save(videoActivity.getBaseContext(), fileMediaSource).isSuccess() ? "导出成功" : "导出失败";
                videoActivity.runOnUiThread(new ErrorLogRunnable(videoActivity, result));
                return;
            case 21:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                MediaPicker.selectMultiImage(homeFragment.getChildFragmentManager(), 30, null, new ImageSelectHandler(homeFragment, 2));
                return;
            // The default branch serves kind 22. Any kind not matched above also lands here and
            // needs an AppCompatActivity target.
            default:
                TeenUtils.Companion.showConfirmDialog((AppCompatActivity) this.target);
                return;
        }
    }
}
