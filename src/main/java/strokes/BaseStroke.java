/*
 * Shared state for strokes: one anti-aliased Paint and the Path it draws, with width kept in step
 * with the paint's stroke width.
 */
package strokes;

import android.graphics.Paint;
import android.graphics.Path;

public abstract class BaseStroke implements Stroke {

    public Paint paint;
    public Path path;
    public int width;

    /**
     * Defaults to an outlined stroke with round joins and caps, the same as setRound(true);
     * subclasses adjust the paint after super().
     */
    public BaseStroke() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
        paint.setStrokeWidth(width);
    }

    @Override
    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    public void setRound(boolean isRound) {
        if (isRound) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            // false gives sharp miter corners and square ends.
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    @Override
    public int getWidth() {
        return width;
    }
}
