package codec;

import com.cs.encoder.base.QuantType;

/**
 * Palette builders for a quantiser type: HISTOGRAM builds by quality, NEU by colour count.
 */
public class QuantPaletteFactory implements PaletteFactory {
    public final QuantType type;
    public final boolean transparent;

    public QuantPaletteFactory(QuantType type, boolean transparent) {
        this.type = type;
        this.transparent = transparent;
    }

    @Override
    public PaletteBuilder create(int colorCount, float quality) {
        if (type == QuantType.HISTOGRAM) {
            return new HistogramPaletteBuilder(quality, transparent);
        }
        return new MedianCutPaletteBuilder(colorCount, transparent);
    }
}
