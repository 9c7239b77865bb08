package app.dispatch;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.core.app.ActivityCompat;
import androidx.core.content.UnusedAppRestrictionsBackportServiceConnection;
import androidx.core.location.LocationManagerCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.player.ExoVideoPlayer;
import app.player.ExoVideoPlayer.SizeCallback;

import com.daasuu.epf.PlayerScaleType;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.l_2;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.fragments.MineFragment;
import com.valdano.library.base.BaseFragment;

import loader.SourceLoader;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import pending.PendingAction;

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
import frame.DecodedFrame;
import frame.FilterContext;
import job.FrameTask;
import progress.ProgressCallback;
import image.ImageLoader;
import threads.ThreadUtils;

/**
 * One Runnable type dispatches on kind. Each constructor pins kind to its target's type, so run()
 * casts without checking. Kind 16 belongs to the SizeCallback constructor.
 */
public final class ActionRunner implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunner(Activity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ActionRunner(View view) {
        this.kind = 6;
        this.target = view;
    }

    public ActionRunner(ComponentDialog componentDialog) {
        this.kind = 0;
        this.target = componentDialog;
    }

    public ActionRunner(Toolbar toolbar) {
        this.kind = 1;
        this.target = toolbar;
    }

    public ActionRunner(TooltipCompatHandler tooltipCompatHandler) {
        this.kind = 2;
        this.target = tooltipCompatHandler;
    }

    public ActionRunner(UnusedAppRestrictionsBackportServiceConnection unusedAppRestrictionsBackportServiceConnection) {
        this.kind = 4;
        this.target = unusedAppRestrictionsBackportServiceConnection;
    }

    public ActionRunner(LocationManagerCompat.CancellableLocationListener cancellableLocationListener) {
        this.kind = 5;
        this.target = cancellableLocationListener;
    }

    public ActionRunner(FontRequestEmojiCompatConfig.FontRequestMetadataLoader fontRequestMetadataLoader) {
        this.kind = 7;
        this.target = fontRequestMetadataLoader;
    }

    public ActionRunner(ComputableLiveData computableLiveData) {
        this.kind = 8;
        this.target = computableLiveData;
    }

    public ActionRunner(ProcessLifecycleOwner processLifecycleOwner) {
        this.kind = 9;
        this.target = processLifecycleOwner;
    }

    public ActionRunner(SizeCallback sizeCallback) {
        this.kind = 16;
        this.target = sizeCallback;
    }

    public ActionRunner(DefaultDrmSession defaultDrmSession) {
        this.kind = 10;
        this.target = defaultDrmSession;
    }

    public ActionRunner(l_2 mediaPeriod) {
        this.kind = 12;
        this.target = mediaPeriod;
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
        switch (this.kind) {
            case 0:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 1:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 2:
                TooltipCompatHandler.a((TooltipCompatHandler) this.target);
                return;
            case 3:
                ActivityCompat.a((Activity) this.target);
                return;
            case 4:
                ((UnusedAppRestrictionsBackportServiceConnection) this.target).disconnectFromService();
                return;
            case 5:
                LocationManagerCompat.CancellableLocationListener.b((LocationManagerCompat.CancellableLocationListener) this.target);
                return;
            case 6:
                WindowInsetsControllerCompat.Impl20.a((View) this.target);
                return;
            case 7:
                ((FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target).loadInternal();
                return;
            case 8:
                ComputableLiveData.a((ComputableLiveData) this.target);
                return;
            case 9:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 10:
                ((DefaultDrmSession) this.target).b(null);
                return;
            case 11:
                Objects.requireNonNull((PendingAction) this.target);
                throw null;
            case 12:
                Map<String, String> map = l_2.k1;
                ((l_2) this.target).x();
                return;
            case 13:
                GifGenerateDialog gifGenerateDialog = (GifGenerateDialog) this.target;
                // This sets the finished state: close button visible (0 is View.VISIBLE), action
                // button selected with new text, progress full at 100.
                gifGenerateDialog.closeButton.setVisibility(0);
                gifGenerateDialog.actionButton.setText("立即查看");
                gifGenerateDialog.actionButton.setSelected(true);
                gifGenerateDialog.progressView.setProgress(100);
                return;
            case 14:
                GifDecodeTask gifDecodeTask = (GifDecodeTask) this.target;
                int i = 0;
                // Every source frame is walked in order, with its delay summed into i. Unselected
                // frames still add their delay, so each selected frame keeps its place on the
                // original timeline.
                for (int i2 = 0; i2 < gifDecodeTask.frameCount; i2++) {
                    int delay = gifDecodeTask.source.getDelay(i2);
                    boolean selected = false;
                    // frameIndexes is scanned in full for each frame. A duplicate index still
                    // yields one frame, because it only sets the flag.
                    Iterator<Integer> it = gifDecodeTask.frameIndexes.iterator();
                    while (it.hasNext()) {
                        if (it.next().intValue() == i2) {
                            selected = true;
                        }
                    }
                    if (!selected) {
                        i += delay;
                    } else {
                        // i is the sum of earlier delays, scaled by 1000. With delays 100, 50, 80
                        // and only frame 2 selected, frame 2 gets start 150, passed as 150000.
                        FilterContext filterContext = new FilterContext(i2, i * 1000, delay);
                        DecodedFrame frameTask = new FrameTask(new GifFrameSource(gifDecodeTask.source, i2, filterContext, false), new ResizeFilter(gifDecodeTask.config.size.getWidth(), gifDecodeTask.config.size.getHeight()));
                        // Only the source's final frame is marked last. If that frame is not
                        // selected, no queued frame carries the mark.
                        if (i2 == gifDecodeTask.frameCount - 1) {
                            frameTask.info().last = true;
                        }
                        // The delay is added after the FilterContext is built, so the context
                        // holds this frame's start, not its end.
                        i += delay;
                        ((GifEncoder) gifDecodeTask.queue).enqueue(frameTask);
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
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                Objects.requireNonNull(handlerHolder);
                // The toast comes first. The listener is notified only when it is non-null.
                AppUtils.showToast("原文件已失效");
                HandlerHolder.HandlerListener handlerListener = handlerHolder.listener;
                if (handlerListener != null) {
                    ((SourceLoader.Listener) handlerListener).onDone();
                    return;
                }
                return;
            case 16:
                SizeCallback sizeCallback = (SizeCallback) this.target;
                ExoVideoPlayer exoVideoPlayer = sizeCallback.player;
                VideoInfo info = exoVideoPlayer.info;
                // Landscape video (width > height) fits the width. Square or portrait video fits
                // the height.
                if (info.width > info.height) {
                    exoVideoPlayer.playerView.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_WIDTH);
                } else {
                    exoVideoPlayer.playerView.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_HEIGHT);
                }
                // The trim end is clamped to the duration: a trimEnd of 12000 with duration 9000
                // becomes 9000.
                exoVideoPlayer.trimEnd = Math.min(info.duration, exoVideoPlayer.trimEnd);
                ExoVideoPlayer.SizeListener sizeListener = sizeCallback.player.frameSource;
                // frameSource may be null, in which case no size notification is sent.
                if (sizeListener != null) {
                    sizeListener.onSizeReady(sizeCallback.player.info);
                    return;
                }
                return;
            case 17:
                FrameExtractTask.FrameListener2 frameListener2 = ((FrameExtractTask) this.target).listener;
                if (frameListener2 != null) {
                    // A fixed error goes to the listener. Nothing happens when no listener is set.
                    Exception exception = new Exception("gifPath is empty");
                    ((CacheErrorHandler) frameListener2).onError(exception);
                    return;
                }
                return;
            case 18:
                HomeActivity.postSigninDialog((HomeActivity) this.target);
                return;
            // The default branch serves kind 19 and needs a MineFragment target.
            default:
                BaseFragment mineFragment = (MineFragment) this.target;
                int defaultType = MineFragment.DEFAULT_TYPE;
                ImageLoader imageLoader = ImageLoader.get(mineFragment.mActivity);
                Objects.requireNonNull(imageLoader);
                // Cache clearing must run off the main thread. On the main thread this throws
                // IllegalArgumentException before the cache is touched.
                if (!ThreadUtils.isOnBackgroundThread()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                imageLoader.engine.cacheProvider.getCache().clear();
                return;
        }
    }
}
