/*
 * Decodes images from assets or content and file URIs, applies EXIF rotation, and saves images to
 * files or to MediaStore. Decoding is a chain: decodeSampled asks getImageSize for the bounds,
 * picks a power-of-two sample size, then calls decodeRotated, which decodes and rotates by the
 * angle from getExifRotation. Each step opens its own stream through parseUri, so one decode reads
 * the same URI several times. The save methods cast the SaveSource to ImageSaveTask and write
 * through writeTo. All of them except loadAssetBitmap use AppContextHolder.context, which must be
 * set before any call.
 */
package app.media;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.context.AppContextHolder;
import util.FilePaths;
import app.save.ImageSaveTask;
import app.save.SaveSource;
import app.util2.AppUtils;
import app.util2.FileUtils2;

import com.valdano.library.utils.MimeTypeEnum;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaUtils {


    /**
     * Decodes an asset by its path relative to the assets folder; an open failure is only printed,
     * not thrown.
     */
    public static Bitmap loadAssetBitmap(Context context, String result) {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeStream(is);
    }

    /**
     * Decodes with the caller's options, then rotates by the EXIF angle. With inJustDecodeBounds
     * set, no bitmap is made, so only the out fields of opts are filled and null comes back. Any
     * exception is printed and returns null, and the stream is closed in finally.
     */
    public static Bitmap decodeRotated(String uri, BitmapFactory.Options opts) {
        Uri parsedUri = parseUri(uri);
        InputStream is = null;
        try {
            is = AppContextHolder.context.getContentResolver().openInputStream(parsedUri);
            Bitmap fragment = BitmapFactory.decodeStream(is, null, opts);
            int degree = getExifRotation(uri);

            // With no rotation, the decoded bitmap is returned unchanged, even when it is null.
            if (degree == 0)
                return fragment;

            // 按 EXIF 方向旋转
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap output = null;
            if (fragment != null) {
                // Rotation swaps the sides for 90 and 270 degrees, e.g. a 4000x3000 fragment
                // turned 90 degrees becomes 3000x4000.
                output = Bitmap.createBitmap(fragment, 0, 0, fragment.getWidth(), fragment.getHeight(), matrix, true);
                if (output == null) {
                    output = fragment;
                }
                // The source is recycled only when a new bitmap was made, so the returned bitmap
                // is never the recycled one.
                if (fragment != output) {
                    recycleBitmap(fragment);
                }
            }
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtils2.closeQuietly(is);
        }
    }

    /**
     * 获取原图的大小
     *
     * @return { width ,height }
     */
    public static int[] getImageSize(String uri) {
        // 获取原图大小
        int[] imgSize = new int[2];

        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        op.inPreferredConfig = Bitmap.Config.ARGB_8888;

        int degree = getExifRotation(uri);

        Bitmap bitmap1 = decodeRotated(uri, op);
        // Under bounds-only decoding the result is null, which recycleBitmap ignores.
        recycleBitmap(bitmap1);

        // Width and height are swapped for 90 and 270 degrees so the size matches the upright
        // image, e.g. stored 4000x3000 with EXIF 90 gives {3000, 4000}.
        if (degree == 90 || degree == 270) {
            imgSize[0] = op.outHeight;
            imgSize[1] = op.outWidth;
        } else {
            imgSize[0] = op.outWidth;
            imgSize[1] = op.outHeight;
        }
        return imgSize;
    }

    /**
     * 没有 scheme 的路径（如 "/sdcard/a.jpg"）补上 file scheme
     */
    public static Uri parseUri(String path) {
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(path));
        }
        return uri;
    }

    /**
     * 适度压缩
     *
     * @param maxSize 指定最大的尺寸 1000, 1文件长200 ，则返回的bitmap的尺寸为 200 * 200
     */
    public static Bitmap decodeSampled(String uri, int maxSize) {
        int[] size = MediaUtils.getImageSize(uri);
        int wh = Math.max(size[0], size[1]);
        int sampleSize = 1;

        // Doubles the sample size until the longest side fits, e.g. a longest side of 4000 and a
        // maxSize of 1000 step through 1, 2 and 4, stopping at 4 since 4000/4 = 1000 is not above
        // 1000. An image already within maxSize keeps 1.
        while (wh / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options tmpOp = new BitmapFactory.Options();
        tmpOp.inSampleSize = sampleSize;

        return MediaUtils.decodeRotated(uri, tmpOp);
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees. A missing tag, flip and transpose
     * values, and an IOException all give 0. Other runtime exceptions reach the caller.
     */
    public static int getExifRotation(String uri) {
        InputStream is = null;
        try {
            is = AppContextHolder.context.getContentResolver().openInputStream(parseUri(uri));
            ExifInterface exif = new ExifInterface(is);
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {

        } finally {
            FileUtils2.closeQuietly(is);
        }
        return 0;
    }

    /**
     * Accepts null and skips bitmaps that are already recycled, so calling it twice on one bitmap
     * does nothing the second time.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * Broadcasts a media-scanner request for the file's URI so that the gallery indexes it.
     */
    public static void scanFile(File file) {
        //刷新图库
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        AppContextHolder.context.sendBroadcast(intent);
    }


    /**
     * Writes src to dirName/filename and creates missing parent folders. When autoStream is set
     * and the type is not video, it also adds a gallery entry. When scan is set, it broadcasts a
     * media scan. Returns the path, or null after an IOException.
     */
    public static String saveToFile(final SaveSource src, String dirName, final String filename, boolean autoStream, boolean scan) {
        String path = FilePaths.join(dirName, "", filename);
        File file = new File(path);
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        FileOutputStream os = null;
        try {

            os = new FileOutputStream(file);
            // src must be an ImageSaveTask. A ClassCastException is not caught here, unlike an
            // IOException.
            ImageSaveTask task = (ImageSaveTask) src;
            task.writeTo(os);

            if (autoStream && ! ( task.mimeType.isVideo() )) {
                Context context = AppContextHolder.context;
                try {
                    // 保存到图库
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            if (scan) {
                scanFile(file);
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(os);
        }
        return null;
    }



    /**
     * Inserts a MediaStore row in the collection for the task's MIME type, opens an output stream
     * to it and writes the content. Returns the new row's URI string, or null if the insert gives
     * no row or an IOException occurs.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public static String saveToMediaStore(final SaveSource src, String dirName, String filename) {
        Context context = AppContextHolder.context;
        Uri uri = ((ImageSaveTask) src).mimeType.getUri();
        String mimeType = ((ImageSaveTask) src).mimeType.getMimeType();


        // DCIM is the base folder for both branches.
        String directory = Environment.DIRECTORY_DCIM;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

        // From Q on, the place is given as RELATIVE_PATH under DCIM. Older releases get an
        // absolute DATA path under AppUtils.getDcimPath, with its folders created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String path = TextUtils.isEmpty(dirName) ? directory : FilePaths.join(directory, "", dirName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,path);
        } else {
            String dcimPath = AppUtils.getDcimPath();
            if (!TextUtils.isEmpty(dirName)) {
                dirName = AppUtils.getDcimPath()
                        + ""
                        + dirName;
            } else {
                dirName = dcimPath;
            }

            String path = FilePaths.join(dirName, "", filename);
            File file = new File(path);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            values.put(MediaStore.MediaColumns.DATA, path);
        }

        Uri inserted = context.getContentResolver().insert(uri, values);
        // A null insert means no row was created, so nothing is written.
        Uri insertItem = inserted == null ? null : Uri.parse(inserted.toString());
        if (insertItem == null) {
            return null;
        }

        OutputStream output = null;
        try {
            output = AppContextHolder.context.getContentResolver().openOutputStream(insertItem);
            if (output != null) {
                ((ImageSaveTask) src).writeTo(output);
            }
            return insertItem.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(output);
        }
        return null;
    }


    /**
     * 保存bitmap 到 一个 png 文件
     */
    public static String saveBitmap(Bitmap bitmap, String dirName, final String filename) {
        // Wraps the bitmap as a PNG task at quality 100 and saves it with no gallery entry and no
        // scan, returning the path or null.
        ImageSaveTask saveTask = new ImageSaveTask(bitmap, MimeTypeEnum.PNG, 100);
        return MediaUtils.saveToFile(saveTask, dirName, filename, false, false);

    }

}
