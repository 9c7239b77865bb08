/*
 * Renders a string into a new bitmap: 128 px text in the given typeface on a white background,
 * sized to the measured text width and the font's ascent-to-descent height.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextBitmapFactory {
    public static Bitmap createTextBitmap(String str, Typeface typeface) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTypeface(typeface);
        paint.setTextSize(128);
        paint.setTextAlign(Paint.Align.CENTER);
        // Truncated to int and kept at least 1, since Bitmap.createBitmap rejects width 0.
        int width = Math.max(1, (int) paint.measureText(str));
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // ascent is negative, so descent minus ascent is the full height, and the sign flip only
        // guards against a negative result.
        int i = fontMetricsInt.descent - fontMetricsInt.ascent;
        if (i < 0) {
            i = -i;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(0xffffffff);
        // CENTER alignment puts the text at the horizontal middle. The baseline lands at about the
        // height minus descent, so the ascent fits at the top. Paint's default color is black.
        canvas.drawText(str, canvas.getWidth() / 2, ((canvas.getHeight() / 2) + ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2)) - fontMetricsInt.descent, paint);
        canvas.save();
        return createBitmap;
    }
}
