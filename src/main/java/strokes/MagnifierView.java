package strokes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;

import app.util.FileUtils2;

public class MagnifierView {
    /**
     * Computed once, when the class loads.
     */
    public static final int handleSize = FileUtils2.dpToPx(40);
    public RectF viewRect = new RectF();

    public Paint paint;
    public RectF imageRect = new RectF();
    public final Matrix matrix = new Matrix();

    public float zoom = 1.0f;
    public int offsetY = 0;
    public int offsetX = 0;
    public Bitmap bitmap;
    public int rotation = 0;

    public float lastX;
    public float lastY;
    public float translateX = 0;
    public float translateY = 0;
    public int viewWidth;
    public int viewHeight;

    public int selectedIndex;
    public int gridSize = 4;
    public int lineWidth = 10;
    public Paint textPaint;
    public Bitmap icon;
    public int iconSize;
    public Paint fillPaint;
    public ShapeDrawable previewShape;

    public MagnifierView(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(FileUtils2.spToPx(16));
        textPaint.setColor(Color.BLACK);
        Resources resources = context.getResources();
        icon = BitmapFactory.decodeResource(resources, 2131230889);
        iconSize = FileUtils2.dpToPx(25);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
    }

    // Maps a view coordinate to the bitmap and reads the pixel there; the width scale is used for both axes
    public final void pickPixel(float pickX, float pickY) {

        // These locals shadow the fields. The image is assumed centred in the view.
        float offsetX = (viewWidth - imageRect.width()) / 2;
        float offsetY = (viewHeight - imageRect.height()) / 2;

        // Example: view width 1080, image rect width 540, bitmap width 1080. That gives offset 270
        // and scale 2, so a pick at x=370 maps to pixel 200.
        int bitmapX = (int) ((pickX - offsetX) * (bitmap.getWidth() * 1f / imageRect.width()));
        int bitmapY = (int) ((pickY - offsetY) * (bitmap.getWidth() * 1f / imageRect.width()));
        // Picks in the border around the image clamp to the nearest edge pixel, so getPixel never
        // gets an out-of-range coordinate.
        if (bitmapX < 0) {
            bitmapX = 0;
        }
        if (bitmapX >= bitmap.getWidth()) {
            bitmapX = bitmap.getWidth() - 1;
        }
        if (bitmapY < 0) {
            bitmapY = 0;
        }
        if (bitmapY >= bitmap.getHeight()) {
            bitmapY = bitmap.getHeight() - 1;
        }
        bitmap.getPixel(bitmapX, bitmapY);
    }
}
