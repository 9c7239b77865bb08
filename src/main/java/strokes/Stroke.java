/*
 * Contract for a stroke: its path, integer width, round or square ends, and drawing to a canvas.
 */
package strokes;

import android.graphics.Canvas;
import android.graphics.Path;

public interface Stroke {

    Path getPath();
    void setPath(Path path);
    void setWidth(int width);
    int getWidth();
    void setRound(boolean isRound);
    void draw(Canvas canvas);
}
