/*
 * Downloads a font archive on a background thread, unpacks it, and installs the first .ttf it
 * finds together with a preview image. doInBackground streams the URL to targetPath and extracts a
 * .rar or .zip into an unzip folder under the app's external files dir. It copies the found font
 * into the font dir, deletes the archive and the unzip folder, then renders a thumbnail. fontPath
 * and thumbnailPath carry the results to onPostExecute, which hands them to the listener on the
 * main thread, so the listener must be set before execute.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util2.FileUtils2;

/**
 * 文件下载
 */
public class FontDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public Context context;
    public String targetPath;
    public String url;
    public DownloadListener2 listener;
    public String fontPath;
    public String thumbnailPath;

    public FontDownloadTask(String url, String targetPath, Context context) {
        this.url = url;
        this.targetPath = targetPath;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        Toast.makeText(context,
                "开始下载",
                Toast.LENGTH_SHORT)
                .show();
        Log.d("DownloadTask", "开始下载");
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 15 seconds; a timeout throws into the
            // catch and the task returns false.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            inputStream = connection.getInputStream();
            // FileOutputStream truncates any existing file at targetPath.
            outputStream = new FileOutputStream(targetPath);
            byte[] buffer = new byte[10240];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                Log.d("DownloadTask", "持续下载");
                outputStream.write(buffer, 0, length);
            }
            //下载完成了，要执行的操作，先解压
            // 规定一个统一的解压路径，用来将压缩包解压出来，并且解析里面的.ttf文件
            String unzipPath = context.getExternalFilesDir("").getAbsolutePath() + "/unzip";
            // The archive type is chosen from the URL's ending, matched case-sensitively; any
            // other ending skips extraction.
            if (this.url.endsWith(".rar")) {
                app.util.FileUtils2.unRar(targetPath, unzipPath);
            } else if (this.url.endsWith(".zip")) {
                app.util.FileUtils2.unZip(targetPath, unzipPath);
            }
            String ttfPath = findTtfFile(new File(unzipPath));
            fontPath = copyFileToCache(ttfPath);
            //删除下载的压缩包与挤压的字体包
            deleteRecursively(targetPath);
            deleteRecursively(unzipPath);
            // The null check comes after the deletes so the archive and the unzip folder are also
            // removed when no font was installed.
            if (fontPath == null) {
                return false;
            }

            //保存字体的缩略图
            String thumbPath = saveFontThumbnail(fontPath);
            // saveFontThumbnail returns its path even when writing the image threw, so that case
            // still returns true.
            thumbnailPath = thumbPath;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs whether the download succeeded or threw, closing the connection and both
            // streams.
            if (connection != null) {
                connection.disconnect();
            }
            if (outputStream != null) {
                FileUtils2.closeQuietly(outputStream);
            }
            if (inputStream != null) {
                FileUtils2.closeQuietly(inputStream);
            }
        }
    }

    @Override
    //执行完doInBackground之后执行的方法
    public void onPostExecute(Boolean aBoolean) {
        // Called on both success and failure; after a failure fontPath and thumbnailPath may be
        // null.
        listener.onDownloadFinished(aBoolean, fontPath, thumbnailPath);
        if (aBoolean == true) {
            Toast.makeText(context,
                    "下载完成",
                    Toast.LENGTH_SHORT)
                    .show();
            Log.d("DownloadTask", "下载完成");
        }
    }

    /**
     * 查找.ttf的文件路径
     */
    public final String findTtfFile(File dir) {
        // Depth-first search in listFiles order that returns the first file ending in .ttf or
        // .TTF, or null when there is none or dir is not a directory; mixed case such as .Ttf is
        // not matched.
        String ttfPath = null;
        if (dir.isDirectory()) {
            File[] listFile = dir.listFiles();
            for (File file : listFile) {
                if (file.isFile()) {
                    if (file.getName().endsWith(".ttf") || file.getName().endsWith(".TTF")) {
                        ttfPath = file.getAbsolutePath();
                        return ttfPath;
                    }
                } else {
                    String found = findTtfFile(file);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return ttfPath;
    }

    /**
     * 将字体复制到字体缓存目录中，文件名与原文件相同
     *
     * @param filePath 字体文件的路径
     * @return 复制之后新文件路径
     */
    public final String copyFileToCache(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File dirFile = new File(filePath);
        // The copy keeps the source file name, so a font with the same name overwrites the one
        // already in the font dir.
        File targetFile = new File(FileUtils2.getFontDir(), dirFile.getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(dirFile);
            // The whole file is read in one call into a buffer sized by available().
            byte[] buf = new byte[in.available()];
            in.read(buf);
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(targetFile);
            out.write(buf);
        } catch (Exception e) {
            e.printStackTrace();
            // a copy that threw gives no path
            return null;
        } finally {
            FileUtils2.closeQuietly(out);
            FileUtils2.closeQuietly(in);
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * 删除文件、文件夹中的全部文件
     */
    public void deleteRecursively(String filePath) {
        // Children are deleted before the folder itself, since a non-empty directory cannot be
        // deleted; a path that does not exist gives null from listFiles and returns.
        File file = new File(filePath);
        if (file.isFile()) {
            //文件，删除
            file.delete();
        } else {
            //文件夹
            File[] files = file.listFiles();
            if (null == files) {
                return;
            }
            for (File f : files) {
                deleteRecursively(f.getAbsolutePath());
            }
            //最后再把自己删除
            file.delete();
        }
    }

    /**
     * 生成缩略图
     *
     * @param fontPath 字体文件的路径
     * @return 缩略图的路径
     */
    public final String saveFontThumbnail(String fontPath) {
        if (TextUtils.isEmpty(fontPath)) {
            return null;
        }
        File fontFile = new File(fontPath);
        String fontFileName = fontFile.getName();
        // The name is cut at its first dot: "My.Font.ttf" becomes "My", which is both the text
        // drawn on the thumbnail and the thumbnail's file name.
        String result[] = fontFileName.split("\\.");
        if (result != null) {
            fontFileName = result[0];
        }
        Typeface customFont = Typeface.createFromFile(fontFile);
        // The thumbnail sits next to the font under that name with no extension, although its
        // content is JPEG.
        String fontThumbnailPath = fontFile.getParentFile().getAbsolutePath() + "/" + fontFileName;
        File file = new File(fontThumbnailPath);
        Bitmap fontBitmap = TextBitmapFactory.createTextBitmap(fontFileName, customFont);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // 100 is the highest JPEG quality.
            fontBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                FileUtils2.closeQuietly(fileOutputStream);
            }
        }
        return fontThumbnailPath;
    }

    public interface DownloadListener2 {
        void onDownloadFinished(Boolean aBoolean, String fontFilePath, String thumbnailPath);
    }
}
