/*
 * Background step that moves the finished GIF from the temporary filePath to outputPath through
 * the ContentResolver, reporting progress via GifTransformModel.copyStream. After the copy it
 * deletes the temporary file, then on the model's handler thread asks for a media scan on older
 * systems, saves a GifRecordBean for the output and tells the listener's view of success. Any
 * exception is logged and posted to onCompressionError instead.
 */
package app.gifmaker.core;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.context.ContextProvider;
import app.gif.view.ProgressResultView;
import app.util2.AppUtils;
import app.util2.FileUtils2;
import app.media.PathUtils;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.GifRecordBean;

import presenter.GifTaskCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存的任务
 */
public class GifSaveTask implements Runnable {

    public final GifTransformModel model;

    public GifSaveTask(GifTransformModel model) {
        this.model = model;
    }

    @Override
    public void run() {

        FileInputStream input = null;
        OutputStream output = null;

        try {

            // If any step throws, the rest is skipped. The temporary file stays and the error is
            // posted to the listener.
            input = new FileInputStream(model.filePath);
            // PathUtils turns outputPath into a Uri the resolver can open for writing; the same
            // string later goes into the record and the success call.
            Uri uri = PathUtils.toUri(model.outputPath);
            ContentResolver resolver = BaseApplication.appContext.getContentResolver();
            output = resolver.openOutputStream(uri);
            model.copyStream(model, input, output);
            // The temporary source is removed only after the copy has returned without throwing.
            File tempFile = new File(model.filePath);
            tempFile.delete();
            model.handler.post(new Runnable() {
                @Override
                public void run() {

                    // Older systems need an explicit media scan to show the file in the gallery
                    if (Build.VERSION.SDK_INT < 29) {
                        File file = new File(model.outputPath);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        AppUtils.getAppContext().sendBroadcast(intent);
                    }

                    String relPath = model.outputPath;
                    GifRecordBean record = new GifRecordBean();
                    // One timestamp feeds both the numeric time and the formatted date, so the two
                    // always match; the date text uses a 24-hour clock with seconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    record.setPath(relPath);
                    record.setType(4);
                    record.setTimestamp(currentTimeMillis);
                    record.setDate(format.format(new Date(currentTimeMillis)));
                    record.save();

                    GifTransformModel.GifTransformListener listener = model.listener;
                    if (listener != null) {

                        String outputPath = model.outputPath;
                        // A listener without a view skips the success call, but by then the record
                        // is already saved.
                        ContextProvider provider = (ContextProvider) ((GifTaskCallback) listener).outer.view;
                        if (provider != null) {
                            ((ProgressResultView) provider).onSuccess(outputPath);
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Posting makes onCompressionError run on the handler thread, like the success path.
            model.handler.post(() -> model.onCompressionError(e));
        } finally {
            // Both streams are closed whether the copy succeeded or not.
            FileUtils2.closeQuietly(input);
            FileUtils2.closeQuietly(output);
        }

    }
}
