/*
 * Downloads the file at the stored URL into the public DCIM folder as an RxJava mapping step; the
 * incoming value is the file suffix and the result is a Boolean. The file is named after the
 * current time in milliseconds, streamed to disk in 1 KB chunks, then announced to the media
 * scanner so that galleries list it. On any exception the streams are closed and the connection is
 * dropped. If the output stream had been opened, the partial file is also deleted, and false is
 * returned.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import app.context.AppContextHolder;
import app.util.FileUtils2;

import com.brivaza.gifmaker.ui.activities.GifDownloadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.functions.Function;

public class GifDownloadTask implements Function<Object, Object> {
    public final String url;
    public GifDownloadTask(GifDownloadActivity activity, String url){
        this.url = url;
    }
    @Override
    public Object apply(Object obj) {
        String suffix = (String) obj;
        HttpURLConnection con = null;
        InputStream source = null;
        FileOutputStream target = null;
        String filePath = null;
        try{
            con = (HttpURLConnection) new URL(url).openConnection();
            source = con.getInputStream();
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            // For example, a clock reading of 12345 and the suffix gif give 12345.gif under DCIM.
            String filename = System.currentTimeMillis()+"."+suffix;
            filePath = path+"/"+filename;
            Log.d("GifDownloadActivity",filePath);
            target = new FileOutputStream(filePath);
            int size = source.available();
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at the end of the stream. Each write uses only len bytes, because a
            // read may fill less than the whole buffer.
            while((len=source.read(buffer))!=-1){
                target.write(buffer,0,len);
                target.flush();
            }
            //创建索引
            File baseFile = new File(filePath);
            Intent baseIntent = new Intent();
            baseIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            baseIntent.setData(Uri.fromFile(baseFile));
            // The scan broadcast goes through the application context held in AppContextHolder
            // rather than an activity.
            AppContextHolder.context.sendBroadcast(baseIntent);
            target.close();
            source.close();
        }catch(Exception e){
            e.printStackTrace();
            FileUtils2.closeQuietly(target);
            FileUtils2.closeQuietly(source);
            if (con != null) {
                con.disconnect();
            }
            if (target != null) {
                new File(filePath).delete();
            }
            return false;
        }
        return true;
    }
}
