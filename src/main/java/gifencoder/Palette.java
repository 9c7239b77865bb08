package gifencoder;

import codec.ColorMap;
import codec.Transparency;

/**
 * A palette.
 */
public class Palette implements ColorMap {

    public static int[] DEFAULT_COLORS = new int[]{-1, 0, 0xffFF0000, 0xff00FF00, 0xff0000FF};

    public final int[][][] cache;
    public int[] colors;
    public Transparency transparency;

    public Palette(int[][][] cash, int[] col, Transparency tran) {
        this.colors = col;
        this.cache = cash;
        transparency = tran;

        if (tran.isEnabled()) {
            colors[tran.index] = 0;//将透明度色设为0
        }
    }

    @Override
    public int mapColor(int c) {
        return colors[lookupIndex(c)];
    }

    @Override
    public Transparency getTransparency() {
        return transparency;
    }

    @Override
    public byte[] toIndices(int[] pix) {
        byte[] dither = new byte[pix.length];
        for (int i = 0; i < dither.length; i++) {
            dither[i] = (byte) lookupIndex(pix[i]);
        }
        return dither;
    }

    @Override
    public boolean prefersDither() {
        return true;
    }

    @Override
    public byte[] getColorTable() {
        byte[] rgb = new byte[colors.length * 3];
        for (int i = 0; i < colors.length; i++) {
            rgb[i * 3] = (byte) ((colors[i] >> 16) & 0xFF);
            rgb[i * 3 + 1] = (byte) ((colors[i] >> 8) & 0xFF);
            rgb[i * 3 + 2] = (byte) (colors[i] & 0xFF);
        }
        return rgb;
    }

    public int lookupIndex(int c) {
        if (transparency.isTransparent(c)) {
            return transparency.index;
        }

        byte r = (byte) ((c >> 3) & 0x1F);
        byte g = (byte) ((c >> 10) & 0x3F);
        byte b = (byte) ((c >> 19) & 0x1F);

        int i = cache[b][g][r];

        if (i == -1) {
            i = nearestColorIndex(c, colors);
            cache[b][g][r] = i;
        }

        return i;
    }

    /**
     * Searches for the palette color that is closest to the given color. The search is non constant
     * but based on the Euclidean distance formula.
     * 
     * @param pixel  What color are we searching for.
     * @param data   The palette data to search through.
     * @return       The index of the closest color.
     */
    public static int nearestColorIndex(int pixel, int[] data)
    {
        // Distance
        int minDist = -1, dist;
        int result = 0;
        
        // Split the color components
        int r = pixel & 0xFF;
        int g = (pixel >> 8) & 0xFF;
        int b = (pixel >> 16) & 0xFF;
        
        for (int i = 0; i < data.length; i++)
        {
            // Euclidean distance
            dist = 0;
            dist += ((data[i] & 0xFF) - r) * ((data[i] & 0xFF) - r);
            dist += (((data[i] >> 8) & 0xFF) - g) * (((data[i] >> 8) & 0xFF) - g);
            dist += (((data[i] >> 16) & 0xFF) - b) * (((data[i] >> 16) & 0xFF) - b);
            
            if (minDist < 0 || minDist > dist)
            {
                minDist = dist;
                result = i;
            }
        }
        
        return result;
    }
}
