package codec;

/**
 * Makes the palette builder an encoding uses, from the wanted colour count and quality (0..1).
 */
public interface PaletteFactory {
    PaletteBuilder create(int colorCount, float quality);
}
