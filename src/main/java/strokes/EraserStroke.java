/*
 * Erases along its path: with DST_IN each covered pixel keeps its colour times the source alpha,
 * and the transparent colour makes that alpha zero.
 */
package strokes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserStroke extends BaseStroke {

    public EraserStroke() {
        super();
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
