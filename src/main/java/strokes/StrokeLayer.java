/*
 * Holds a layer's size and its strokes; the constructor replaces the default empty list with the
 * one passed in.
 */
package strokes;

import java.util.ArrayList;
import java.util.List;

public class StrokeLayer {

    public int width;
    public int height;
    public List<Stroke> strokes = new ArrayList<>();

    public StrokeLayer(int width, int height, List<Stroke> strokes) {
        this.width = width;
        this.height = height;
        this.strokes = strokes;
    }
}
