package com.valdano.library.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's sub-directories (under the external files directory when storage is mounted, the
 * internal one otherwise), file type checks, and recursive deletion.
 */
public class FileUtils {

    public enum FileEnum {
        image,
        video
    }

    /**
     * The path of the sub-directory name; with create it is made when missing. Checks for a
     * downloaded folder pass false, so they do not create it.
     */
    public static String getDirPath(Context context, String name, boolean create) {
        File dir = new File(app.util.FileUtils2.getStorageDir(context), name);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDirPath(Context context, String name) {
        return getDirPath(context, name, true);
    }

    public static String getDirectoryPath(Context context, String name, boolean create) {
        return getDirPath(context, name, create);
    }

    public static String b(Context context, String name) {
        return getDirPath(context, name);
    }

    public static String c(Context context, String name, boolean create) {
        return getDirPath(context, name, create);
    }

    /**
     * True when path is of the given kind: for image, a file that decodes to a size.
     */
    public static boolean isFileType(Context context, String path, FileEnum fileEnum) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (fileEnum == FileEnum.image) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return options.outWidth > 0 && options.outHeight > 0;
        }
        if (fileEnum == FileEnum.video) {
            // A video file: one the platform retriever opens and reports a video track for.
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return "yes".equals(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            } catch (Exception e) {
                return false;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    /**
     * An existing, non-empty file of the given kind.
     */
    public static boolean isValidFile(Context context, String path, FileEnum fileEnum) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0 && isFileType(context, path, fileEnum);
    }

    public static boolean isFileValid(Context context, String path, FileEnum fileEnum) {
        return isValidFile(context, path, fileEnum);
    }

    /**
     * Deletes a file, or a directory with everything in it. A missing path is left alone.
     */
    public static void deleteDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    public static void deleteFile(File file) {
        deleteDir(file);
    }

    public static void deleteDirectory(File file) {
        deleteDir(file);
    }
}
