/*
 * Packs nine deferred actions into one Runnable, each chosen by the kind code its constructor
 * stores beside the target. Depending on the kind, run() starts a media codec, refreshes a
 * frame-duration dialog, or tells a holder's listener it is done. Other kinds load a record under
 * a lock and wake waiters, request and show a feed ad sized to the screen, or open sign-in,
 * teen-mode or image-picker screens. The remaining kind exports a video and posts the outcome with
 * runOnUiThread. Thread needs differ by kind, so the caller picks the thread by where it posts the
 * runner.
 */
package app.dispatch;

import android.media.MediaCodec;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.base.utils.media.FileMediaSource;
import com.brivaza.base.utils.media.MediaType;
import com.brivaza.gifmaker.dialogs.FrameDurationDialog;
import com.brivaza.gifmaker.ui.activities.DetainmentActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.VideoActivity;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.gifmaker.utils.TeenUtils;
import com.brivaza.image_picker.MediaPicker;


import java.io.File;
import java.util.Objects;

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
 *
 * The decompiled class also merged lambdas of AndroidX and ExoPlayer internals (ComponentActivity
 * and Toolbar invalidateMenu, ReportFullyDrawnExecutorApi16Impl, FullyDrawnReporter,
 * TooltipCompatHandler, Carousel, FontRequestEmojiCompatConfig, ComputableLiveData,
 * DefaultDrmSessionManager, the ProgressiveMediaPeriod, a PendingAction, an Engine) and of a
 * timeline BaseScrollerView that this tree does not have: those classes or members are private,
 * package-private or absent in the libraries and sources the app builds with, so their kinds are
 * not here.
 */
public final class TaskRunner implements Runnable {
    /**
     * The object run() works on. Its class is set by the constructor used and must match kind,
     * because run() casts it unchecked.
     */
    public final Object target;
    public final int kind;

    public TaskRunner(MediaCodec mediaCodec) {
        this.kind = 10;
        this.target = mediaCodec;
    }

    public TaskRunner(AppCompatActivity appCompatActivity) {
        this.kind = 22;
        this.target = appCompatActivity;
    }

    public TaskRunner(FrameDurationDialog frameDurationDialog) {
        this.kind = 14;
        this.target = frameDurationDialog;
    }

    public TaskRunner(HandlerHolder handlerHolder) {
        this.kind = 15;
        this.target = handlerHolder;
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
            // The codec must already be configured, since MediaCodec.start() throws
            // IllegalStateException otherwise.
            case 10:
                MediaCodec mediaCodec = (MediaCodec) this.target;
                mediaCodec.start();
                return;
            case 14:
                // The work is in FrameDurationDialog's static refreshDuration.
                FrameDurationDialog.refreshDuration((FrameDurationDialog) this.target);
                return;
            case 15:
                // Unlike ActionRunner's kind 15, no toast is shown: only the listener hears of it,
                // and only when one is set.
                HandlerHolder.HandlerListener handlerListener = ((HandlerHolder) this.target).listener;
                if (handlerListener != null) {
                    handlerListener.onComplete();
                    return;
                }
                return;
            case 16:
                TaskHelper taskHelper = (TaskHelper) this.target;
                TaskHelper<VideoStore> taskHelper2 = TaskHelper.videoHelper;
                // The whole load runs under the helper's monitor, so loading, record and loaded
                // change together. notifyAll then wakes any thread waiting on the helper. The
                // callback also runs under the lock, so it must not wait on another thread that
                // needs this helper.
                synchronized (taskHelper) {
                    taskHelper.loading = true;
                    StoreItem item = taskHelper.loadRecord();
                    // record is set before the callback, so the callback and any woken waiter see
                    // the new item. A set callback must be a ResultPoster.
                    taskHelper.record = item;
                    TaskHelper.TaskCallback taskCallback = taskHelper.callback;
                    if (taskCallback != null) {
                        ((ResultPoster) taskCallback).onResult(item);
                    }
                    taskHelper.loading = false;
                    taskHelper.loaded = true;
                    taskHelper.notifyAll();
                }
                return;
            case 18:
                DetainmentActivity detainmentActivity = (DetainmentActivity) this.target;
                int defaultValue = DetainmentActivity.DEFAULT_VALUE;
                // Ad width is 90% of screen width less 10dp. At 1080 pixels wide, with dpToPx(10)
                // giving 30, that is 972 - 30 = 942. The height passed is 0.66 times that, about
                // 621.7.
                float dpToPx = (((float) detainmentActivity.getResources().getDisplayMetrics().widthPixels) * 0.9f) - ((float) FileUtils2.dpToPx(10));
                // load's result must be a FeedAdWrapper; it then displays the ad into the
                // activity's container.
                FeedReq feedReq = new FeedReq("YOUR_AD_SLOT_ID", dpToPx, Float.valueOf(dpToPx * 0.66f));
                ((FeedAdWrapper) detainmentActivity.feedViewModel.load(detainmentActivity, feedReq)).display(detainmentActivity, new FeedDisplay(detainmentActivity, detainmentActivity.container));
                return;
            case 19:
                // The work is in HomeActivity's static showSigninDialogIfNeeded.
                HomeActivity.showSigninDialogIfNeeded((HomeActivity) this.target);
                return;
            case 20:
                VideoActivity videoActivity = (VideoActivity) this.target;
                int defaultIndex = VideoActivity.DEFAULT_INDEX;
                Objects.requireNonNull(videoActivity);
                // The exported name is the current time in milliseconds followed by .mp4.
                String str = System.currentTimeMillis() + ".mp4";
                FileMediaSource fileMediaSource = new FileMediaSource(new File(videoActivity.path), MediaType.Video, "video/mp4", str);
                // The save runs on whatever thread runs this runner. Only the message picked by
                // isSuccess() is sent to the UI thread, through runOnUiThread.
                String result = MediaSaver.save(videoActivity.getBaseContext(), fileMediaSource).isSuccess() ? "导出成功" : "导出失败";
                videoActivity.runOnUiThread(new ErrorLogRunnable(videoActivity, result));
                return;
            case 21:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                // Opens the image picker in the fragment's child fragment manager, with 30 and
                // null as its middle arguments. The result goes to an ImageSelectHandler built
                // with the fragment and 2.
                MediaPicker.selectMultiImage(homeFragment.getChildFragmentManager(), 30, null, new ImageSelectHandler(homeFragment, 2));
                return;
            default:
                // Kind 22, from the AppCompatActivity constructor, is the only kind that reaches
                // default. It shows the teen-mode dialog for that activity.
                TeenUtils.Companion.showTeenModelDialog((AppCompatActivity) this.target);
                return;
        }
    }
}
