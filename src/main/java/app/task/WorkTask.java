package app.task;

import android.content.Context;
import android.location.GnssStatus;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;

import app.analytics.AnalyticsHub;
import app.callback.LoadUrlRunnable;
import app.decoder.DecoderEvaluation;
import app.dispatch.TaskRunner;
import app.emotion.DownloadFailTask;
import app.emotion.DownloadStartTask;
import app.emotion.DownloadSuccessTask;
import app.emotion.EmotionDownloadListener;
import app.gifmaker.core.HandlerHolder;
import app.gifmaker.core.ResultHolder;
import app.media.MediaLoadInfo;
import app.network.ResponseCallback;
import app.platform.Platform;
import app.player.ExoPlayerWrapper;
import app.player.PlayerListenerBridge;
import app.video.VideoEventListener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.b_2;
import com.google.android.exoplayer2.source.i_2;
import com.google.android.exoplayer2.source.j_2;
import com.google.common.collect.ImmutableList;
import com.brivaza.base.bean.Rest;
import com.brivaza.base.utils.IOUtils;
import com.brivaza.base.utils.ImageUtils2;
import com.brivaza.base.utils.UriImageData;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.net.NetRepo;
import com.valdano.library.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.e_2$b_2$a;
import retrofit2.o_2;

/**
 * Runnable that handles many unrelated deferred calls. Each constructor fixes kind and stores
 * three references, and run() casts them back by kind, so target, argument and payload must match
 * the constructor that set kind.
 */
public final class WorkTask implements Runnable {
    // selects which action run() performs; fixed by the constructor used
    public final int kind;

    public final Object target;
    public final Object argument;
    public final Object payload;

    public WorkTask(LocationManagerCompat.GpsStatusTransport transport, Executor executor, GnssStatusCompat status) {
        kind = 0;
        target = transport;
        argument = executor;
        payload = status;
    }

    public WorkTask(LocationManagerCompat.PreRGnssStatusTransport transport, Executor executor, GnssStatus status) {
        kind = 1;
        target = transport;
        argument = executor;
        payload = status;
    }

    public WorkTask(EmojiCompatInitializer.BackgroundDefaultLoader loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        kind = 2;
        target = loader;
        argument = callback;
        payload = executor;
    }

    /**
     * Kind numbers do not follow constructor order: this one is 7 and the audio constructor below
     * is 4.
     */
    public WorkTask(VideoEventListener.Dispatcher data, Format format, DecoderEvaluation decoderCounters) {
        kind = 7;
        target = data;
        argument = format;
        payload = decoderCounters;
    }

    public WorkTask(com.google.android.exoplayer2.audio.a_2.a_3 data, Format format, DecoderEvaluation decoderCounters) {
        kind = 4;
        target = data;
        argument = format;
        payload = decoderCounters;
    }

    public WorkTask(b_2.a_2 data, b_2 rendererOwner, Exception exception) {
        kind = 5;
        target = data;
        argument = rendererOwner;
        payload = exception;
    }

    public WorkTask(j_2.a_2 data, j_2 mediaSourceEventListener, MediaLoadInfo timings) {
        kind = 6;
        target = data;
        argument = mediaSourceEventListener;
        payload = timings;
    }

    public WorkTask(PlayerListenerBridge bridge, ImmutableList.a_2 builder, i_2.a_2 periodId) {
        kind = 3;
        target = bridge;
        argument = builder;
        payload = periodId;
    }

    public WorkTask(e_2$b_2$a data, ResponseCallback call, Throwable throwable) {
        kind = 10;
        target = data;
        argument = call;
        payload = throwable;
    }

    public WorkTask(e_2$b_2$a data, ResponseCallback call, o_2 response) {
        kind = 11;
        target = data;
        argument = call;
        payload = response;
    }

    public WorkTask(ResultHolder holder, List<String> urls, EmotionBean emotion) {
        kind = 8;
        target = holder;
        argument = urls;
        payload = emotion;
    }

    public WorkTask(HandlerHolder holder, Context context, String uri) {
        kind = 9;
        target = holder;
        argument = context;
        payload = uri;
    }

    @Override
    public final void run() {
        // Kind 11 is reached through default, so any unknown kind is also treated as a response.
        switch (kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.b((LocationManagerCompat.GpsStatusTransport)target,
                        (Executor)argument, (GnssStatusCompat)payload);
                break;
            case 1:
                LocationManagerCompat.PreRGnssStatusTransport.b((LocationManagerCompat.PreRGnssStatusTransport)target,
                        (Executor)argument, (GnssStatus)payload);
                break;
            case 2:
                EmojiCompatInitializer.BackgroundDefaultLoader.a(
                        (EmojiCompatInitializer.BackgroundDefaultLoader)target,
                        (EmojiCompat.MetadataRepoLoaderCallback)argument,
                        (ThreadPoolExecutor)payload);
                break;
            case 3:
                PlayerListenerBridge bridge = (PlayerListenerBridge)target;
                ImmutableList.a_2 builder = (ImmutableList.a_2)argument;
                i_2.a_2 periodId = (i_2.a_2)payload;

                AnalyticsHub hub = bridge.analytics;
                List list = builder.e();
                AnalyticsHub.QueueTracker tracker = hub.queueTracker;
                ExoPlayerWrapper player = hub.player;

                Objects.requireNonNull(player);
                Objects.requireNonNull(tracker);

                // queue is replaced on every call, even when the list is empty.
                tracker.queue = ImmutableList.copyOf(list);
                // With an empty list, playing and reading keep their previous values.
                if (!list.isEmpty()) {
                    tracker.playing = (i_2.a_2) list.get(0);
                    Objects.requireNonNull(periodId);
                    tracker.reading = periodId;
                }
                // current is only computed when it is unset, so an existing value survives a queue
                // change.
                if (tracker.current == null) {
                    tracker.current = AnalyticsHub.QueueTracker.findCurrent(player, tracker.queue, tracker.playing, tracker.period);
                }

                // Runs after queue, playing and reading are assigned, so it sees the new values.
                tracker.update(player.currentState());
                break;
            case 4:
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                Format audioFormat = (Format)argument;
                DecoderEvaluation audioEvaluation = (DecoderEvaluation)payload;
                com.google.android.exoplayer2.audio.a_2 audioListener = audioDispatcher.b;
                int sdkLevel = Platform.sdkInt;
                audioListener.Y(audioFormat);
                audioDispatcher.b.b0(audioFormat, audioEvaluation);
                break;
            case 5:
                b_2.a_2 drmDispatcher = (b_2.a_2)target;
                b_2 drmListener = (b_2)argument;
                Exception exception = (Exception)payload;

                drmListener.r(drmDispatcher.a, drmDispatcher.b, exception);
                break;
            case 6:
                j_2.a_2 sourceDispatcher = (j_2.a_2)target;
                j_2 sourceListener = (j_2)argument;
                MediaLoadInfo data = (MediaLoadInfo)payload;

                sourceListener.Q(sourceDispatcher.a, sourceDispatcher.b, data);
                break;
            case 7:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher)target;
                Format videoFormat = (Format)this.argument;
                DecoderEvaluation videoEvaluation = (DecoderEvaluation)this.payload;
                VideoEventListener videoListener = videoDispatcher.listener;
                int videoSdkLevel = Platform.sdkInt;
                // onInputFormat is called before onInputFormatEvaluated, in the same order as the
                // audio branch.
                videoListener.onInputFormat(videoFormat);
                videoDispatcher.listener.onInputFormatEvaluated(videoFormat, videoEvaluation);
                break;
            case 8:
                // Start is posted to the listener's host handler before any download. A null
                // listener only skips the notifications; the downloads still run.
                ResultHolder.ResultListener startListener = ((ResultHolder)this.target).listener;
                if (startListener != null) {
                    EmotionDownloadListener startTarget = (EmotionDownloadListener)startListener;
                    startTarget.host.handler.post(new DownloadStartTask(startTarget));
                }

                // downloads each url in turn, stopping once a download has failed
                for (String url : (List<String>)this.argument) {
                    // This is checked before each url, so a failure ends the loop at the next url.
                    // If code is not 0 on entry, nothing is downloaded.
                    if (((ResultHolder)this.target).data.code == 0) {
                        // Files go under emotion/ plus the emotion name, so emotions with the same
                        // name share a directory.
                        String dirName = "emotion/" + ((EmotionBean)this.payload).getName();
                        // The file name is the url hash without its sign: a hash of -123 gives the
                        // file "123".
                        String fileName = "" + Math.abs(url.hashCode());

                        String path = FileUtils.getDirPath(BaseApplication.appContext, dirName) + "/" + fileName;

                        File file = new File(path);
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }

                        FileOutputStream outputStream = null;
                        try {
                            // FileOutputStream truncates any existing file at this path, so a
                            // repeated url is written afresh.
                            outputStream = new FileOutputStream(path);
                            Rest<Boolean> rest = NetRepo.INSTANCE.download(url, outputStream, null);

                            // A failed download records -1 and the message, which stops the loop
                            // at the next url.
                            if (!rest.isSuccess()) {
                                ((ResultHolder)this.target).data.code = -1;
                                ((ResultHolder)this.target).data.label = rest.getMsg();
                            }
                        }
                        catch (FileNotFoundException notFound)
                        {
                            // FileNotFoundException is the only exception caught here. It marks
                            // the result failed, the same way a download error does.
                            notFound.printStackTrace();
                            ((ResultHolder)this.target).data.code = -1;
                            ((ResultHolder)this.target).data.label = notFound.getMessage();
                        }
                        finally
                        {
                            // Runs on every path; outputStream is still null here if opening the
                            // file failed.
                            IOUtils.close(outputStream);
                        }
                    }
                    else {
                        break;
                    }
                }

                // The listener is read again after the downloads, so the one present now is the
                // one notified.
                final ResultHolder.ResultListener endListener = ((ResultHolder)this.target).listener;
                if (endListener != null) {
                    // Exactly one of success or failure is posted, chosen by the final code.
                    if (((ResultHolder)this.target).data.code == 0) {
                        final EmotionDownloadListener successTarget = (EmotionDownloadListener)endListener;
                        successTarget.host.handler.post(new DownloadSuccessTask(successTarget));
                        break;
                    }
                    final EmotionDownloadListener failTarget = (EmotionDownloadListener)endListener;
                    failTarget.host.handler.post(new DownloadFailTask(failTarget));
                    break;
                }
                break;
            case 9:
                HandlerHolder handlerHolder = (HandlerHolder)this.target;
                Context context = (Context)this.argument;
                String sourceUri = (String)this.payload;

                // Checked before the try, so a null holder throws to the caller instead of posting
                // the failure runnable.
                Objects.requireNonNull(handlerHolder);
                try {
                    // The name is the current time in milliseconds plus ".gif", e.g. 1234 gives
                    // "1234.gif". Two saves in the same millisecond share a name.
                    String gifName = System.currentTimeMillis() + ".gif";
                    String savedPath = ImageUtils2.getSourceValue(context, new UriImageData(context, sourceUri, "image/gif", gifName));
                    LoadUrlRunnable successRunnable = new LoadUrlRunnable(handlerHolder, savedPath);
                    handlerHolder.handler.post(successRunnable);
                }
                catch (Exception exception2)
                {
                    // Any exception posts TaskRunner instead of the success runnable, so exactly
                    // one result reaches the handler.
                    exception2.printStackTrace();
                    TaskRunner failRunnable = new TaskRunner(handlerHolder);
                    handlerHolder.handler.post(failRunnable);
                }
                break;
            case 10:
                e_2$b_2$a failureAdapter = (e_2$b_2$a)this.target;

                ResponseCallback failureCallback = (ResponseCallback)argument;
                Throwable throwable = (Throwable)payload;

                failureCallback.onFailure(failureAdapter.this$0, throwable);
                break;
            default:
                e_2$b_2$a responseAdapter = (e_2$b_2$a)target;
                ResponseCallback responseCallback = (ResponseCallback)this.argument;
                o_2 response = (o_2)this.payload;

                // A call canceled before this runs is reported as a failure with
                // IOException("Canceled"), even though a response arrived.
                if (responseAdapter.this$0.b.isCanceled()) {
                    responseCallback.onFailure(responseAdapter.this$0, new IOException("Canceled"));
                }
                else {
                    responseCallback.onResponse(responseAdapter.this$0, response);
                }
        }
    }
}
