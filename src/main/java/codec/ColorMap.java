package codec;

/**
 * A GIF colour table and the mapping of ARGB pixels onto it.
 */
public interface ColorMap {
    /**
     * @return the colour table as RGB byte triples
     */
    byte[] getColorTable();

    Transparency getTransparency();

    /**
     * @return the RGB of the palette entry closest to the colour
     */
    int mapColor(int color);

    boolean prefersDither();

    /**
     * @return the palette index of every pixel
     */
    byte[] toIndices(int[] pixels);
}
