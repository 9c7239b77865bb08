/*
 * Bundles ten unrelated deferred actions into one Runnable. A constructor stores the target with a
 * kind code, and run() switches on that code, casts the target back and acts on it. The actions
 * range from small UI steps to heavier work. The UI steps are collapsing a toolbar, recreating an
 * activity, showing the keyboard, finishing a progress dialog and fitting a video view to its
 * size. The heavier work is feeding selected GIF frames into an encoder and clearing Glide's disk
 * cache. The right thread depends on the kind: view work belongs on the main thread, while the
 * cache clear throws there.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import app.player.ExoVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.daasuu.epf.PlayerScaleType;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.fragments.MineFragment;
import com.valdano.library.base.BaseFragment;


import java.util.Iterator;
import java.util.Objects;

import app.editor.VideoInfo;
import app.gifmaker.core.HandlerHolder;
import app.device.AppUtils;
import app.gif.task.FrameExtractTask;
import app.elvara.CacheErrorHandler;
import app.task2.BaseTask;
import app.task2.GifDecodeTask;
import app.task2.GifFrameSource;
import app.filter.ResizeFilter;
import gif.writer.GifEncoder;
import app.frame.DecodedFrame;
import processing.FilterContext;
import app.encode.FrameTask;
import app.progress.ProgressCallback;

/**
 * One Runnable type dispatches on kind. Each constructor pins kind to its target's type, so run()
 * casts without checking. Kind 16 belongs to the ExoVideoPlayer constructor.
 *
 * The decompiled class also merged lambdas of AndroidX and ExoPlayer internals (ComponentDialog,
 * TooltipCompatHandler, UnusedAppRestrictionsBackportServiceConnection,
 * LocationManagerCompat.CancellableLocationListener, FontRequestEmojiCompatConfig,
 * ComputableLiveData, ProcessLifecycleOwner, DefaultDrmSession, a PendingAction and the
 * ProgressiveMediaPeriod): those classes are private, package-private or absent in the libraries
 * the app builds with, and the libraries carry their own lambdas, so their kinds are not here.
 */
public final class ActionRunner implements Runnable {
    /**
     * The object run() acts on. Its class must match kind, because every branch casts it with no
     * instanceof check.
     */
    public final Object target;
    /**
     * Set once by the constructor and read only by run(); the values used are 1, 3, 6 and 13 to
     * 19.
     */
    public final int kind;

    public ActionRunner(Activity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ActionRunner(View view) {
        this.kind = 6;
        this.target = view;
    }

    public ActionRunner(Toolbar toolbar) {
        this.kind = 1;
        this.target = toolbar;
    }

    public ActionRunner(ExoVideoPlayer exoVideoPlayer) {
        this.kind = 16;
        this.target = exoVideoPlayer;
    }

    public ActionRunner(GifGenerateDialog gifGenerateDialog) {
        this.kind = 13;
        this.target = gifGenerateDialog;
    }

    public ActionRunner(HomeActivity homeActivity) {
        this.kind = 18;
        this.target = homeActivity;
    }

    public ActionRunner(MineFragment mineFragment) {
        this.kind = 19;
        this.target = mineFragment;
    }

    public ActionRunner(FrameExtractTask frameExtractTask) {
        this.kind = 17;
        this.target = frameExtractTask;
    }

    public ActionRunner(GifDecodeTask gifDecodeTask) {
        this.kind = 14;
        this.target = gifDecodeTask;
    }

    public ActionRunner(HandlerHolder handlerHolder) {
        this.kind = 15;
        this.target = handlerHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 19 has no case of its own and reaches default; every other kind a constructor sets
        // has a matching case.
        switch (this.kind) {
            case 1:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 3:
                // ActivityCompat.recreate's posted step.
                ((Activity) this.target).recreate();
                return;
            case 6:
                // WindowInsetsControllerCompat's posted step: show the soft keyboard for the view.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            case 13:
                // Puts the dialog in its finished state: close button shown (0 is View.VISIBLE),
                // action button relabelled and selected, progress at 100. These calls touch views,
                // so this kind must run on the main thread.
                GifGenerateDialog gifGenerateDialog = (GifGenerateDialog) this.target;
                gifGenerateDialog.closeButton.setVisibility(0);
                gifGenerateDialog.actionButton.setText("立即查看");
                gifGenerateDialog.actionButton.setSelected(true);
                gifGenerateDialog.progressView.setProgress(100);
                return;
            case 14:
                GifDecodeTask gifDecodeTask = (GifDecodeTask) this.target;
                // i is the start time of frame i2: the sum of the durations of all earlier frames,
                // whether or not they were selected.
                int i = 0;
                // After this loop the encoder's finish() is called even when no index was selected
                // or frameCount is 0.
                for (int i2 = 0; i2 < gifDecodeTask.frameCount; i2++) {
                    int delay = gifDecodeTask.source.getFrameDuration(i2);
                    boolean selected = false;
                    // Scans the whole selection list with no early exit, so a duplicated index
                    // still yields one frame; the cost is frameCount times the list size.
                    Iterator<Integer> it = gifDecodeTask.frameIndexes.iterator();
                    while (it.hasNext()) {
                        if (it.next().intValue() == i2) {
                            selected = true;
                        }
                    }
                    if (!selected) {
                        i += delay;
                    } else {
                        // With durations 100, 100, 100 and frameIndexes {0, 2}, frame 0 starts at
                        // 0 and frame 2 at 200 * 1000. Skipped frame 1 still moves i on, to 200.
                        FilterContext filterContext = new FilterContext(i2, i * 1000, delay);
                        DecodedFrame frameTask = new FrameTask(new GifFrameSource(gifDecodeTask.source, i2, filterContext, false), new ResizeFilter(gifDecodeTask.config.size.getWidth(), gifDecodeTask.config.size.getHeight()));
                        // Only the final frame index sets last, so if that frame is not selected,
                        // no enqueued frame carries the flag.
                        if (i2 == gifDecodeTask.frameCount - 1) {
                            frameTask.info().last = true;
                        }
                        // i must advance before the next frame. The frame then goes to queue,
                        // which must be a GifEncoder or the cast throws ClassCastException.
                        i += delay;
                        ((GifEncoder) gifDecodeTask.queue).enqueue(frameTask);
                        // Progress counts by frame index, not frames emitted: with frameCount 3
                        // and {0, 2} the listener sees 1/3 then 3/3. A set listener must be a
                        // ProgressCallback.
                        BaseTask.ProgressListener listener = gifDecodeTask.listener;
                        if (listener != null) {
                            int frameCount = gifDecodeTask.frameCount;
                            ((ProgressCallback) listener).onProgress(i2 + 1, frameCount);
                        }
                    }
                }
                ((GifEncoder) gifDecodeTask.queue).finish();
                return;
            case 15:
                // Shows a fixed toast, then calls onComplete only if a listener is set.
                // requireNonNull throws if the runner was built with a null holder.
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                Objects.requireNonNull(handlerHolder);
                AppUtils.showToast("原文件已失效");
                HandlerHolder.HandlerListener handlerListener = handlerHolder.listener;
                if (handlerListener != null) {
                    handlerListener.onComplete();
                    return;
                }
                return;
            case 16:
                ExoVideoPlayer exoVideoPlayer = (ExoVideoPlayer) this.target;
                VideoInfo info = exoVideoPlayer.videoSize;
                // An unreadable video leaves info null: only the callback hears of it, and its own
                // null check reports it.
                if (info != null) {
                    // Only width strictly greater than height fits to width; portrait and square
                    // videos fit to height.
                    if (info.width > info.height) {
                        exoVideoPlayer.playerView.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_WIDTH);
                    } else {
                        exoVideoPlayer.playerView.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_HEIGHT);
                    }
                    // Caps trimEnd at the video length: trimEnd 10000 with duration 6000 becomes
                    // 6000, while trimEnd 4000 stays 4000.
                    exoVideoPlayer.trimEnd = Math.min(info.duration, exoVideoPlayer.trimEnd);
                }
                ExoVideoPlayer.SizeCallback sizeListener = exoVideoPlayer.sizeCallback;
                // sizeCallback may be null, in which case no size notification is sent.
                if (sizeListener != null) {
                    sizeListener.onSizeReady(exoVideoPlayer.videoSize);
                    return;
                }
                return;
            case 17:
                // Reports a fixed error to the task's listener, which must be a CacheErrorHandler;
                // with no listener nothing happens.
                FrameExtractTask.FrameListener2 frameListener2 = ((FrameExtractTask) this.target).listener;
                if (frameListener2 != null) {
                    Exception exception = new Exception("gifPath is empty");
                    ((CacheErrorHandler) frameListener2).onError(exception);
                    return;
                }
                return;
            case 18:
                // All the work is in HomeActivity's static postSigninDialog.
                HomeActivity.postSigninDialog((HomeActivity) this.target);
                return;
            default:
                // Kind 19: clears the image disk cache of the fragment's activity through Glide.
                BaseFragment mineFragment = (MineFragment) this.target;
                int defaultType = MineFragment.DEFAULT_TYPE;
                Glide imageLoader = Glide.get(mineFragment.mActivity);
                Objects.requireNonNull(imageLoader);
                // The disk cache may not be cleared on the main thread. Posted there, this runner
                // throws IllegalArgumentException, so it must go to a background executor.
                if (!Util.isOnBackgroundThread()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                imageLoader.clearDiskCache();
                return;
        }
    }
}
