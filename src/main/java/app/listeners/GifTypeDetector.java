/*
 * Picks a file extension for the URL given at construction by fetching it and checking its first
 * bytes for the GIF signature. It is an RxJava Function so it can run as a mapping step, and the
 * value it is applied to plays no part.
 */
package app.listeners;

import android.text.TextUtils;

import app.util2.FileUtils2;

import com.brivaza.gifmaker.ui.activities.GifDownloadActivity;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GifTypeDetector implements Function<String, String> {

    public final String url;

    public GifTypeDetector(GifDownloadActivity context, String url) {
        this.url = url;
    }

    @Override
    public String apply(String s) throws IOException {
        // Failures opening the connection or its stream are not caught and leave apply as an
        // IOException.
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = urlConnection.getInputStream();
        byte[] bytes = new byte[10];
        int read;
        boolean isGif = false;
        try {
            // Only one read of up to 10 bytes is tried; if it returns fewer than 10, isGif stays
            // false, and a read error leaves it false the same way.
            read = in.read(bytes);
            if (read == 10) {
                // a GIF file starts with the "GIF" signature
                isGif = bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
            }
        } catch (Exception e) {
            // ignore
        } finally {
            FileUtils2.closeQuietly(in);
        }
        String ext = null;
        if (isGif) {
            ext = "gif";
        }
        in.close();
        // Anything not recognised as GIF, including a short or failed read, maps to "jpg".
        return TextUtils.isEmpty(ext) ? "jpg" : ext;
    }
}
