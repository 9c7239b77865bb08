/*
 * Center-crops the source bitmap to the requested output aspect ratio and paints the crop with
 * four separate corner radii. The crop keeps source resolution, so the radii are scaled by crop
 * height over requested height. The output bitmap comes from the pool when possible and is
 * returned through PooledBitmapResource.obtain with that pool.
 */
package view.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import a2.ReusableBitmapPool;

import g2.PooledBitmapResource;

import java.security.MessageDigest;

import t1.ImageLoader;

import w1.BannerAdController;

import z1.LoadedResource;

public class RoundedCornersTransformation implements BannerAdController<Bitmap> {

    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    public ReusableBitmapPool pool;

    public RoundedCornersTransformation(Context context,float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        this.pool = ImageLoader.get(context).bitmapPool;
        this.topLeftRadius = topLeftRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    @NonNull
    @Override
    public LoadedResource<Bitmap> transform(@NonNull Context context, @NonNull LoadedResource<Bitmap> resource, int outWidth, int outHeight) {
        int outW,outH,ow,oh;
        Bitmap bitmap = resource.get();
        // crop the source to the target's aspect ratio
        if (outWidth>outHeight){
            outW = bitmap.getWidth();
            outH = (int)(bitmap.getWidth()*((outHeight*1f)/outWidth));
            if (outH>bitmap.getHeight()){
                outH = bitmap.getHeight();
                outW = (int)(bitmap.getHeight()*((outWidth*1f)/outHeight));
            }

        }else if (outWidth<outHeight){
            // Taller target: the full height is kept and the width derived. A 400x300 source with
            // a 100x200 target gives a 150x300 crop; the width is capped the same way.
            ow = (int)(bitmap.getHeight() * ((outWidth * 1f) / outHeight));
            oh = bitmap.getHeight();
            if (ow>bitmap.getWidth()){
                ow = bitmap.getWidth();
                oh = (int)(bitmap.getWidth()*((outHeight*1f)/outWidth));
            }
            outW =ow;
            outH =oh;

        }else {
            // A square target uses the shorter source side.
            outW = Math.min(bitmap.getWidth(), bitmap.getHeight());
            outH = outW;
        }
        // For the 400x200 crop of a 200x100 target, the factor is 2, so a radius of 10 becomes 20.
        float scaledTopLeft = topLeftRadius * (outH*1f / outHeight);
        float scaledBottomLeft = bottomLeftRadius * (outH*1f / outHeight);
        float scaledTopRight = topRightRadius * (outH*1f / outHeight);
        float scaledBottomRight = bottomRightRadius * (outH*1f / outHeight);


        // A pooled bitmap of the crop size is reused when one is available; otherwise a new one is
        // allocated.
        Bitmap result = pool.acquire(outW,outH, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outW,outH, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        Bitmap sourceTmp = bitmap;
        BitmapShader shader = new BitmapShader(sourceTmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The crop is centered: for the 400x300 source and 400x200 crop, offsetY is 50, so the
        // shader shifts the source up 50 pixels.
        int offsetX = (bitmap.getWidth() - outW) / 2;
        int offsetY = (bitmap.getHeight() - outH) / 2;

        if (offsetX != 0 || offsetY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        float req[] =new float []{scaledTopLeft,scaledTopLeft,scaledTopRight,scaledTopRight,scaledBottomRight,scaledBottomRight,scaledBottomLeft,scaledBottomLeft};
        Path path = new Path();
        path.addRoundRect(rectF, req, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return PooledBitmapResource.obtain(result, pool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
