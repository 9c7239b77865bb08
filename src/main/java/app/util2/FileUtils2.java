package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.ui.activities.ProtocolActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Global screen metrics and the app's directories. BaseApplication sets screenWidth and scale
 * again from the window's metrics once the SDKs are initialized.
 */
public class FileUtils2 {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    // Relative to a 750 px design width.
    public static float scale = screenWidth * 1f / 750f;
    public static float scaleFactor = scale;

    // The timeline content is padded by half a screen on each side, so that its start and end can
    // reach the navigation line in the middle of the screen.
    public static int padding = screenWidth;
    public static int horizontalPadding = screenWidth;
    public static int HANDLE_WIDTH = screenWidth;

    // The app's storage directory: external files when mounted, internal files otherwise.
    public static File getStorageDir() {
        return app.util.FileUtils2.getStorageDir(AppUtils.getAppContext());
    }

    public static File appDir() {
        return getStorageDir();
    }

    // A sub-directory of the app directory, created when missing.
    public static File getDir(String name) {
        return app.util.FileUtils2.getOrCreateDir(appDir(), name);
    }

    public static File getFontDir() {
        return getDir("font");
    }

    // Holds the working directories of the editing tasks; CacheClearService empties it.
    public static File getCacheRoot() {
        return getDir("cache");
    }

    // The working directory of one editing task, e.g. cache/photo/<id>.
    public static File getStoreDir(StoreEnum storeEnum, String id) {
        File storeDir = app.util.FileUtils2.getOrCreateDir(getCacheRoot(), storeEnum.name().toLowerCase());
        return app.util.FileUtils2.getOrCreateDir(storeDir, id);
    }

    public static void copyStream(InputStream in, OutputStream out, boolean close) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            if (close) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        app.util.FileUtils2.closeQuietly(closeable);
    }

    // Opens the privacy policy page.
    public static void open(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }
}
