/*
 * Glide transformation that rotates each bitmap by a fixed number of degrees and ignores the
 * requested output size.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    public float degrees = 0f;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 创建一个矩阵，用来存储旋转角度信息
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap with a rotation matrix returns a new bitmap sized to the rotated bounds, so
        // 90 degrees swaps width and height. Passing true filters the sampling.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
