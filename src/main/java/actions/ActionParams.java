package actions;

import android.util.Size;

import com.cs.decoder.videodecoder.DecoderType;
import com.cs.encoder.base.DitherOption;
import com.cs.encoder.base.QuantType;

import java.util.List;

import app.gif.GifSettings;
import options.GifOptions;
import sticker2.Sticker;

/**
 * The parameters of one GIF export job, filled in by the option screens (SaveParams, compress and
 * the quick tools) and read by the generators. Fields left alone keep the GifSettings defaults.
 */
public class ActionParams {
    // encoder
    public float quality = GifSettings.defaults.quality;
    public float paletteQuality = GifSettings.defaults.paletteQuality;
    public int colorCount = GifSettings.defaults.colorCount;
    public QuantType quantType = QuantType.NEU;
    public DitherOption ditherOption = GifSettings.defaults.dither;
    /**
     * one palette for all frames
     */
    public boolean palette;
    /**
     * write only changed pixels (needs palette)
     */
    public boolean diff;
    public boolean loop = true;
    public boolean transparency;
    public boolean interlace;
    public boolean optimize;
    /**
     * keep the background (compression screen's switch)
     */
    public boolean backForeground;

    // frames
    public int fps = 10;
    /**
     * play speed of the timeline: 2 plays twice as fast
     */
    public float scale = 1f;
    public boolean reverse;
    public DecoderType decoderType;
    public List<Sticker> stickers;

    // size: outputSize (save screen), size (quick tools) or width x height (compression)
    public Size outputSize;
    public Size size;
    public int width;
    public int height;

    public GifOptions options;

    /**
     * Starts a fresh set of filters for this job.
     */
    public GifOptions build() {
        options = new GifOptions();
        return options;
    }

    public GifOptions getOptions() {
        if (options == null) {
            options = new GifOptions();
        }
        return options;
    }

    public GifOptions getFilters() {
        return getOptions();
    }
}
