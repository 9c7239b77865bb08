/*
 * Picks up to max palette colours, taking the most frequent colour bins first and keeping a
 * minimum spacing set by quality.
 */
package codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Palette chosen by quality (QuantType.HISTOGRAM): the sampled colours are counted in 5-6-5 bins
 * and the most frequent bins are taken in turn, skipping a bin that lies closer to an already taken
 * colour than a distance that shrinks as quality rises. A quality of 1 keeps every distinct bin
 * that fits.
 */
public class HistogramPaletteBuilder extends PaletteBuilder {
    public final float quality;

    public HistogramPaletteBuilder(float quality, boolean transparent) {
        super(transparent);
        this.quality = quality;
    }

    @Override
    public int[] chooseColors(int[] pixels, int max) {
        // Looks at up to about 120000 opaque pixels. A frame with none gives a one-entry palette
        // of black.
        int[] samples = sample(pixels, 120000);
        if (samples.length == 0) {
            return new int[]{0};
        }
        int[] counts = new int[65536];
        long[] sumR = new long[65536];
        long[] sumG = new long[65536];
        long[] sumB = new long[65536];
        for (int c : samples) {
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            // Packs 5 bits of red, 6 of green and 5 of blue. For example, r=200, g=100, b=50 gives
            // 25<<11 | 25<<5 | 6 = 52006.
            int bin = (r >> 3) << 11 | (g >> 2) << 5 | (b >> 3);
            counts[bin]++;
            sumR[bin] += r;
            sumG[bin] += g;
            sumB[bin] += b;
        }
        List<long[]> bins = new ArrayList<>();
        for (int bin = 0; bin < counts.length; bin++) {
            int n = counts[bin];
            if (n > 0) {
                // The bin's colour is the mean of its samples rather than the bin's corner, so the
                // palette keeps the actual shades.
                int color = (int) ((sumR[bin] / n) << 16 | (sumG[bin] / n) << 8 | (sumB[bin] / n));
                bins.add(new long[]{n, color});
            }
        }
        Collections.sort(bins, (a, b) -> Long.compare(b[0], a[0]));

        float q = Math.max(0f, Math.min(1f, quality));
        // At quality 0.75 this gives (0.25 * 40) = 10, so a bin within squared distance 100 of a
        // taken colour is skipped. At quality 1 the distance is 0 and the check is turned off.
        int minDist = (int) ((1f - q) * 40f);
        int minDist2 = minDist * minDist;
        // Skipped bins can leave fewer than max colours, so the result is trimmed to n.
        int[] picked = new int[Math.min(max, bins.size())];
        int n = 0;
        for (long[] bin : bins) {
            if (n >= picked.length) {
                break;
            }
            int color = (int) bin[1];
            boolean near = false;
            for (int i = 0; i < n && minDist2 > 0; i++) {
                if (distance2(picked[i], color) < minDist2) {
                    near = true;
                    break;
                }
            }
            if (!near) {
                picked[n++] = color;
            }
        }
        int[] colors = new int[n];
        System.arraycopy(picked, 0, colors, 0, n);
        return colors;
    }

    /**
     * Squared RGB distance. No square root is needed because it is only compared with a squared
     * threshold.
     */
    public static int distance2(int a, int b) {
        int dr = ((a >> 16) & 0xFF) - ((b >> 16) & 0xFF);
        int dg = ((a >> 8) & 0xFF) - ((b >> 8) & 0xFF);
        int db = (a & 0xFF) - (b & 0xFF);
        return dr * dr + dg * dg + db * db;
    }
}
