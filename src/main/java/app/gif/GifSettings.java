package app.gif;

import android.util.Size;

import com.cs.encoder.base.DitherOption;
import com.cs.encoder.base.QuantType;

import codec.PaletteFactory;
import codec.QuantPaletteFactory;

/**
 * Encoder configuration of one GIF. The static defaults (also reachable as defaultSettings,
 * current and instance) hold the values the option screens start from.
 */
public class GifSettings {
    public static GifSettings defaults = new GifSettings();
    public static GifSettings defaultSettings = defaults;
    public static GifSettings current = defaults;
    public static GifSettings instance = defaults;

    /**
     * palette quality of the histogram quantiser, 0..1
     */
    public float quality = 0.75f;
    /**
     * the same fraction as shown on the quality bars
     */
    public float ratio = 0.75f;
    public float paletteQuality = 0.75f;
    /**
     * colours of the colour-count quantiser
     */
    public int colorCount = 256;
    public int maxColors = 256;
    public DitherOption dither = DitherOption.AUTO;
    /**
     * one palette for every frame instead of one per frame
     */
    public boolean globalPalette;
    /**
     * write only the pixels that changed since the previous frame (needs the global palette)
     */
    public boolean diffFrames;
    public boolean transparent;
    /**
     * NETSCAPE loop count: 0 repeats forever, -1 writes no loop extension (plays once)
     */
    public int loopCount = 0;
    /**
     * delay in ms of a frame that has none
     */
    public int defaultDelay = 100;
    public int delayMs = 100;
    public int frameCount;
    /**
     * logical canvas size; null takes the first frame's size
     */
    public Size size;
    /**
     * size every frame is scaled to; null keeps the frames' own size
     */
    public Size outputSize;
    public boolean reverse;
    public PaletteFactory paletteFactory = new QuantPaletteFactory(QuantType.NEU, false);

    public boolean isGlobalPalette() {
        return globalPalette;
    }

    /**
     * Forced dithering: the frames are held back until all are known, so that a global palette is
     * built from every frame before any frame is dithered against it.
     */
    public boolean isDither() {
        return dither == DitherOption.DITHER;
    }
}
