package app.editor;

import java.util.List;

/**
 * Holder for frame settings; paths starts null and the numbers start at zero.
 */
public class FrameSettings {
    public List<String> paths;
    public float ratio;
    public int width;
    public float speed;
    public int frameCount;
    public float delay;
}
