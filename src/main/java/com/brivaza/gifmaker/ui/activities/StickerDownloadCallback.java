/*
 * Handles the OkHttp response for a sticker download started by StickerDownloadActivity. A 200
 * body is streamed to a file under the "net_sticker" directory from FileUtils.b, named by the
 * current time in milliseconds. The path is then put in the activity's intent as "path", RESULT_OK
 * is set and the activity finishes. Network errors, non-200 codes and write errors each show a
 * failure toast instead. All UI work is posted through the activity's handler.
 */
package com.brivaza.gifmaker.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valdano.library.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class StickerDownloadCallback implements Callback {

    public final StickerDownloadActivity stickerActivity;

    public StickerDownloadCallback(StickerDownloadActivity stickerActivity) {
        this.stickerActivity = stickerActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        stickerActivity.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(stickerActivity.mActivity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // Any code except exactly 200, other 2xx codes included, counts as a failure; the response
        // is closed here because its body is never read.
        if(response.code() != 200) {
            stickerActivity.handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(stickerActivity.mActivity, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
            response.close();
            return;
        }
        InputStream is = response.body().byteStream();

        final String path = FileUtils.b( stickerActivity.mActivity, "net_sticker") + "/" + System.currentTimeMillis();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            int len = 0;
            is.available();
            byte[] buffer = new byte[1024];
            // Copies up to 1024 bytes per read until read returns -1 at the end of the body.
            while((len = is.read(buffer)) != -1){
                fos.write(buffer, 0, len);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A write error reuses onFailure for the same toast and returns before any result is
            // set, so the activity stays open; the finally still runs.
            onFailure(call, e);
            return;
        } finally {
            try {
                // The file stream is closed first, and the nested finally closes the body stream
                // even if that close throws.
                if (fos != null) {
                    fos.close();
                }
            } finally {
                is.close();
            }
        }
        // Only reached after the whole body was copied without error.
        stickerActivity.handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = stickerActivity.getIntent();
                intent.putExtra("path", path);
                stickerActivity.setResult(Activity.RESULT_OK, intent);
                stickerActivity.finish();
            }

        });
    }
}
