package app.media;

import android.net.Uri;

import java.io.File;

public class PathUtils {
    public static final String[] STORAGE_PREFIXES = new String[]{
            "^/storage/emulated/0",
            "^/mnt/sdcard"
    };

    public static String stripStoragePrefix(String path) {
        if (path == null) return null;
        for (String prefix : STORAGE_PREFIXES) {
            path = path.replaceAll(prefix, "");
        }
        return path;
    }

    public static Uri toUri(String uri) {
        Uri uri2 = Uri.parse(uri);
        if (uri2.getScheme() == null) {
            uri2 = Uri.fromFile(new File(uri));
        }
        return uri2;
    }

}
