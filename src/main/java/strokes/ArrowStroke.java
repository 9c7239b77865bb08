/*
 * Filled arrow stroke: buildArrowPath makes a closed arrow polygon, and draw fills the current
 * path with the paint switched to FILL.
 */
package strokes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class ArrowStroke extends BaseStroke {

    public ArrowStroke() {
        super();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    /**
     * 根据线条宽度生成箭头样式
     *
     * @param x0         箭头起点x
     * @param y0         箭头起点y
     * @param x1         箭头终点x
     * @param y1         箭头终点y
     * @param strokeWith 线条宽度
     * @return 箭头样式path
     */
    public Path buildArrowPath(float x0, float y0, float x1, float y1, final int strokeWith) {
        int arrowSide = 20;
        int arrowAngle = 5;
        // Width 0 and any unlisted value keep arrowSide 20 and arrowAngle 5; 5 gives 30/8 and 10
        // gives 40/11.
        switch (strokeWith) {
            case 0:
                break;
            case 5:
                arrowSide = 30;
                arrowAngle = 8;
                break;
            case 10:
                arrowSide = 40;
                arrowAngle = 11;
                break;
        }
        float a = x1 - x0;
        float b = y1 - y0;
        double length1 = Math.sqrt(a * a + b * b);
        double dx = arrowSide * a / length1;
        double dy = arrowSide * b / length1;
        // (x01, y01) is the head's base, arrowSide back from the tip; a zero-length segment
        // divides 0 by 0 and yields NaN points.
        float x01 = (float) (x1 - dx);
        float y01 = (float) (y1 - dy);
        float a1 = x01 - x0;
        float b1 = y01 - y0;
        double length2 = Math.sqrt(a1 * a1 + b1 * b1);
        double dx1 = arrowAngle * b1 / length2;
        double dy1 = arrowAngle * a1 / length2;
        double dx2 = dx1 * 2;
        double dy2 = dy1 * 2;
        Path path = new Path();
        // For (0,0) to (100,0) at width 0 the points are (0,0), (80,-5), (80,-10), (100,0),
        // (80,10), (80,5): a shaft tapering to a point at the start and a head twice as wide as
        // its base.
        path.moveTo(x0, y0);
        path.lineTo((float) (x01 + dx1), (float) (y01 - dy1));
        path.lineTo((float) (x01 + dx2), (float) (y01 - dy2));
        path.lineTo(x1, y1);
        path.lineTo((float) (x01 - dx2), (float) (y01 + dy2));
        path.lineTo((float) (x01 - dx1), (float) (y01 + dy1));
        path.close();
        return path;
    }
}
