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
import com.brivaza.gifmaker.R;

public class MagnifierView {
    /**
     * Computed once, when the class loads.
     */
    public static final int handleSize = FileUtils2.dpToPx(40);
    /** Radius of the round zoomed preview. */
    public static final int radius = handleSize;
    /** The square under the finger, drawn with the picture; lensSize wide. */
    public RectF lensRect = new RectF();
    public int lensSize = 2 * handleSize;

    public Paint bitmapPaint;
    public RectF imageRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    /** Bitmap pixels per drawn pixel. */
    public float scale = 1.0f;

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
    /** Gap between the zoomed preview and the view's edge. */
    public int margin = lineWidth;
    public int innerLineWidth = 5;
    public Paint textPaint;
    public Bitmap icon;
    public int iconSize;
    public Paint ringPaint;
    public ShapeDrawable lensDrawable;

    /** Where the picture is drawn in the view, and its half width; shift puts its centre under the preview's. */
    public float imageLeft;
    public float imageTop;
    public int halfBitmapWidth;
    public int shiftX;
    public int shiftY;

    public MagnifierView(Context context) {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(FileUtils2.spToPx(16));
        textPaint.setColor(Color.BLACK);
        Resources resources = context.getResources();
        icon = BitmapFactory.decodeResource(resources, R.drawable.ic_color_picker_frame);
        iconSize = FileUtils2.dpToPx(25);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
    }

    /**
     * Puts the lens over view point (x, y) and the zoomed preview on the picture there, with the
     * same 3x zoom EraserView uses while the finger moves.
     */
    public final void moveTo(int x, int y) {
        lensRect.offsetTo(x - lensRect.width() / 2f, y - lensRect.height() / 2f);
        lastX = imageLeft;
        lastY = imageTop;
        translateX = radius - (x - lastX) * 3.0f * scale;
        translateY = radius - (y - lastY) * 3.0f * scale;
        offsetX = x;
        offsetY = y;
    }

    // Maps a view coordinate to the bitmap and returns the pixel there; the width scale is used for both axes
    public final int pickPixel(float pickX, float pickY) {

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
        return bitmap.getPixel(bitmapX, bitmapY);
    }
}
