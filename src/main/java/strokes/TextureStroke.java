/*
 * Stroke painted with a bitmap texture, loaded through the application context and tiled with
 * REPEAT on both axes so the pattern fills a path of any size.
 */
package strokes;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseApplication;

public class TextureStroke extends BaseStroke {

    public TextureStroke() {
        super();
        Drawable drawable = BaseApplication.appContext.getResources().getDrawable(R.drawable.texture_stroke);
        // The drawable must be a BitmapDrawable, or the cast throws.
        BitmapShader bitmapShader = new BitmapShader(((BitmapDrawable) drawable).getBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(bitmapShader);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
