package app.task;

import android.content.Context;

import app.dispatch.TaskRunner;
import app.gifmaker.presenter.HideLoadingAndFailTask;
import app.gifmaker.presenter.HideLoadingAndSucceedTask;
import app.gifmaker.presenter.HolderCallback;
import app.gifmaker.presenter.ShowLoadingTask;
import app.gifmaker.core.HandlerHolder;
import app.gifmaker.core.ResultHolder;
import app.callback.LoadUrlRunnable;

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
import java.util.List;
import java.util.Objects;

/**
 * Runnable that handles many unrelated deferred calls. Each constructor fixes kind and stores
 * three references, and run() casts them back by kind, so target, argument and payload must match
 * the constructor that set kind.
 *
 * The decompiled class also merged lambdas of AndroidX, ExoPlayer and Retrofit internals
 * (LocationManagerCompat's GPS status transports, EmojiCompatInitializer's loader, the analytics
 * queue tracker, the audio, video, DRM and media source event dispatchers, and the executor call
 * adapter's callbacks; kinds 0 to 7, 10 and 11): those classes are private, package-private or
 * absent in the libraries the app builds with, and the libraries carry their own lambdas, so their
 * kinds are not here.
 */
public final class WorkTask implements Runnable {
    // selects which action run() performs; fixed by the constructor used
    public final int kind;

    public final Object target;
    public final Object argument;
    public final Object payload;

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
        switch (kind) {
            case 8:
                // Start is posted to the listener's host handler before any download. A null
                // listener only skips the notifications; the downloads still run.
                ResultHolder.ResultListener startListener = ((ResultHolder)this.target).listener;
                if (startListener != null) {
                    HolderCallback startTarget = (HolderCallback)startListener;
                    startTarget.presenter.mainHandler.post(new ShowLoadingTask(startTarget));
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
                        final HolderCallback successTarget = (HolderCallback)endListener;
                        successTarget.presenter.mainHandler.post(new HideLoadingAndSucceedTask(successTarget));
                        break;
                    }
                    final HolderCallback failTarget = (HolderCallback)endListener;
                    failTarget.presenter.mainHandler.post(new HideLoadingAndFailTask(failTarget));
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
        }
    }
}
