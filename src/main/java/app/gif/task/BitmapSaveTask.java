/*
 * Runs a filter over a bitmap off the main thread and writes the result as a PNG file, then hands
 * a path to an optional listener on the main thread. The caller passes the source bitmap to
 * execute; doInBackground copies it, applies bitmapSource's filter to the copy and compresses the
 * result into file. It returns resultPath, or null if the file cannot be opened. onPostExecute
 * forwards that value to listener, which callers set after construction.
 */
package app.gif.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.editor.FilterEffect;
import app.util2.FileUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BitmapSaveTask extends AsyncTask<Bitmap, Void, String> {
    public FilterEffect bitmapSource;
    public String resultPath;
    public File file;
    public ResultListener listener;

    public BitmapSaveTask(FilterEffect bitmapSource,
                          String resultPath, File file) {
        this.bitmapSource = bitmapSource;
        this.resultPath = resultPath;
        this.file = file;
    }

    @Override
    public String doInBackground(Bitmap... params) {
        // Locking on the String class object serializes saves across every instance of this task,
        // and with any other code that locks the same object.
        synchronized (String.class) {
            FileOutputStream fos = null;
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                fos = new FileOutputStream(file);
                // Working on a mutable ARGB_8888 copy leaves the caller's bitmap untouched by the
                // filter.
                Bitmap bitmap = Bitmap.createBitmap(params[0].copy(Bitmap.Config.ARGB_8888, true));
                bitmapSource.applyFilter(bitmap).compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fos != null) {
                    FileUtils2.closeQuietly(fos);
                }
            }
            // The constructor's resultPath is returned as given; nothing here ties it to file.
            return resultPath;
        }
    }

    @Override
    public void onPostExecute(String path) {
        super.onPostExecute(path);
        if (listener != null) {
            listener.onResult(path);
        }
    }

    public interface ResultListener {
        void onResult(String path);
    }
}
