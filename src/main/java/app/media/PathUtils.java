/*
 * Path helpers that strip leading external-storage prefixes, turn scheme-less paths into file
 * URIs, and resolve output folders under FileUtils2's storage root, creating them on demand.
 */
package app.media;

import android.net.Uri;

import java.io.File;

public class PathUtils {
    /**
     * These are regular expressions anchored with ^, so only a leading prefix is removed, e.g.
     * "/storage/emulated/0/DCIM/a.png" becomes "/DCIM/a.png".
     */
    public static final String[] STORAGE_PREFIXES = new String[]{
            "^/storage/emulated/0",
            "^/mnt/sdcard"
    };

    public static String stripStoragePrefix(String path) {
        if (path == null) return null;
        for (String prefix : STORAGE_PREFIXES) {
            // The patterns are applied in turn to the result of the previous one.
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

    /**
     * The app's storage root.
     */
    public static File getRootDir() {
        return app.util2.FileUtils2.getStorageDir();
    }

    /**
     * The named subdirectory of parent, created if missing.
     */
    public static File getChildDir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            // The mkdirs result is ignored, so the returned folder may not exist if creation
            // fails.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The named output directory under the storage root, created if missing.
     */
    public static File getOutputDir(String name) {
        return getChildDir(getRootDir(), name);
    }

}
