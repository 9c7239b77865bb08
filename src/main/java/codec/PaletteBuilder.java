package codec;

import java.util.Arrays;

import gifencoder.Palette;

/**
 * Builds a palette of at most 256 entries from the pixels of one frame (or of several frames for a
 * global palette). A builder builds once; later calls to build keep the first palette, so one
 * builder shared by all frames gives them all the same colour table. When transparent is set, the
 * last entry of the table is kept for transparent pixels.
 */
public abstract class PaletteBuilder {
    public final boolean transparent;
    public Palette palette;

    public PaletteBuilder(boolean transparent) {
        this.transparent = transparent;
    }

    /**
     * @param pixels ARGB pixels to sample
     * @param max    the most colours the table may hold
     * @return the chosen RGB colours
     */
    public abstract int[] chooseColors(int[] pixels, int max);

    public synchronized void build(int[] pixels) {
        if (palette != null) {
            return;
        }
        int max = transparent ? 255 : 256;
        int[] colors = chooseColors(pixels, max);
        Transparency transparency = Transparency.NONE;
        if (transparent) {
            // Black is kept in the table ahead of the transparent entry, which is also black, so
            // that dark pixels find an opaque match first.
            boolean hasBlack = false;
            for (int c : colors) {
                if ((c & 0xFFFFFF) == 0) {
                    hasBlack = true;
                    break;
                }
            }
            if (!hasBlack) {
                if (colors.length >= max) {
                    colors[colors.length - 1] = 0;
                } else {
                    colors = Arrays.copyOf(colors, colors.length + 1);
                }
            }
            colors = Arrays.copyOf(colors, colors.length + 1);
            transparency = new Transparency(true, colors.length - 1);
        }
        if (colors.length == 0) {
            colors = new int[]{0};
        }
        int[][][] cache = new int[32][64][32];
        for (int[][] plane : cache) {
            for (int[] row : plane) {
                Arrays.fill(row, -1);
            }
        }
        palette = new Palette(cache, colors, transparency);
    }

    public synchronized ColorMap getPalette() {
        return palette;
    }

    /**
     * Every step-th pixel, skipping transparent ones, so that large frames are sampled quickly.
     */
    public static int[] sample(int[] pixels, int maxSamples) {
        int step = Math.max(1, pixels.length / Math.max(1, maxSamples));
        int[] out = new int[pixels.length / step + 1];
        int n = 0;
        for (int i = 0; i < pixels.length; i += step) {
            int c = pixels[i];
            if ((c >>> 24) >= 0x80) {
                out[n++] = c;
            }
        }
        return Arrays.copyOf(out, n);
    }
}
