/*
 * Plain stroke that draws its path with the default BaseStroke paint.
 */
package strokes;

import android.graphics.Canvas;

public class PenStroke extends BaseStroke {

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
