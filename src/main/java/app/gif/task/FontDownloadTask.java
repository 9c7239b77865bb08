/*
 * Downloads a font file over HTTP into a fresh folder, then renders a JPEG preview of the font's
 * base name drawn in that font. The constructor fixes three paths in the folder: the preview, the
 * font and a nomedia marker. doInBackground writes the marker, streams the download to fontPath
 * and calls renderFontPreview, returning false on any exception. Toasts on the main thread
 * announce the start and the outcome. The listener gets onStart, then either onComplete with both
 * paths or onError.
 */
package app.gif.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import app.support.TextBitmapFactory;
import app.util2.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class FontDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public Context context;
    public String url;
    public String jpgPath;                      //渲染好的说明图片路径
    public String fontPath;                     //下载下来的字体文件路径
    public String noMediaPath;                 //在此文件夹下禁止出现

    public DownloadListener2 listener;

    public FontDownloadTask(String url, String id, Context context) {
        this.context = context;
        this.url = url;
        String uuid = UUID.randomUUID().toString();
        // Each task gets a fresh UUID folder under the id, so repeated downloads of one id do not
        // share files, e.g. font/12/<uuid>/12.ttf, where the local font list looks.
        String tempFile = FileUtils2.getFontDir().getAbsolutePath()+File.separator+id+File.separator + uuid;
        // All three files share the id as base name and differ only by extension.
        jpgPath = tempFile +File.separator+ id + ".jpg";
        fontPath = tempFile +File.separator+ id + ".ttf";
        noMediaPath = tempFile +File.separator+ id + ".nomedia";

    }

    /**
     * 渲染说明图片
     *
     * @throws IOException
     */
    public final void renderFontPreview(String fontPath) throws IOException {
        // An empty path returns without writing any preview.
        if (TextUtils.isEmpty(fontPath)) return;
        File fontFile = new File(fontPath);
        String name = fontFile.getName();
        // Only the part before the first dot is drawn; for example, 12.ttf renders the text 12.
        String[] split = name.split("\\.");
        String shortName = null;
        if (split == null) {
            shortName = name;
        } else {
            shortName = split[0];
        }
        Typeface typeface = Typeface.createFromFile(fontFile);
        File outFile = new File(this.jpgPath);

        Bitmap bitmap = TextBitmapFactory.createTextBitmap(shortName, typeface);

        // The preview always goes to this task's jpgPath, whatever folder the fontPath argument
        // points to.
        FileOutputStream os = new FileOutputStream(outFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        os.close();
    }

    @Override
    public Boolean doInBackground(Void[] params) {
        //生成一个.nomedia防止媒体扫描器扫描
        File noMediaFile = new File(noMediaPath);
        // Creating the folder here also serves the font file written later in the same folder.
        if (!noMediaFile.getParentFile().exists()) {
            noMediaFile.getParentFile().mkdirs();
        }
        // A failure to write the marker is printed and ignored; the download still runs.
        try {
            FileOutputStream stream = new FileOutputStream(noMediaFile);
            stream.write("nomedia".getBytes());
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url2 = new URL(this.url);
            connection = (HttpURLConnection) url2.openConnection();
            // The connection and each read give up after 15 seconds; the timeout lands in the
            // catch below, which returns false.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            is = connection.getInputStream();
            File fontFile = new File(this.fontPath);
            if (!fontFile.getParentFile().exists()) {
                fontFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(fontFile);
            // A 1 MiB buffer; each pass writes only the len bytes actually read.
            byte temp[] = new byte[1 * 1024 * 1024];//1M
            int len = 0;
            while ((len = is.read(temp)) != -1) {
                fos.write(temp, 0, len);
            }

            // The preview is rendered only after the whole font is written. A failure here also
            // returns false, even though the font file already exists.
            renderFontPreview(this.fontPath);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Cleanup runs on success and failure alike, so the connection and both streams are
            // released either way.
            if (connection != null) {
                connection.disconnect();
            }
            if (fos != null) {
                FileUtils2.closeQuietly(fos);
            }
            if (is != null) {
                FileUtils2.closeQuietly(is);
            }
        }
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        // Both branches call listener directly, so it must be set before the task finishes.
        if (aBoolean) {
            listener.onComplete(fontPath,jpgPath);
            Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
        } else {
            listener.onError();
            Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreExecute() {
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        if (listener!=null){
            listener.onStart();
        }
    }

    public interface DownloadListener2 {
        void onComplete(String fontPath,String jpgPath);
        void onError();
        void onStart();
    }
}
