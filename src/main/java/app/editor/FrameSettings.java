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
    /**
     * GIF to MP4 options: frame rate, quality factor, rotation in degrees (0, 90, 180, 270) and
     * size factor.
     */
    public int fps;
    public float quality;
    public int rotation;
    public float scale;
}
