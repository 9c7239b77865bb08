/*
 * A Glide bitmap transformation that center-crops the image to the requested size, then paints it
 * through a shader into a rounded rectangle, leaving the corners transparent. The radius is given
 * in dp and converted with the system display density. The disk cache key, equals and hashCode all
 * depend on the radius, so Glide can reuse results between transforms with the same radius.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RoundedCornersTransform extends BitmapTransformation {
    public float radius;

    public RoundedCornersTransform(int dp) {
        // Example: 8 dp on a screen with density 2.75 gives a radius of 22 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public final byte[] buildIdBytes = Build.ID.getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(buildIdBytes);
        // The key is the Build.ID bytes followed by the radius, truncated to int, as four bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius).array());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A pooled ARGB_8888 bitmap is reused when one is available; ARGB_8888 keeps an alpha
        // channel, so the cut corners stay transparent.
        Bitmap squared = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (squared == null) {
            squared = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(squared);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF r = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(r, radius, radius, paint);
        return squared;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform &&
                radius == ((RoundedCornersTransform) o).radius;
    }

    @Override
    public int hashCode() {
        // Combines the radius's bit pattern with Build.ID, so transforms with equal radii hash
        // alike, as equals requires.
        return (Float.floatToIntBits(radius) + 527) * 31 + Build.ID.hashCode();
    }
}
