/*
 * Pixel helpers for error-diffusion dithering on packed ARGB int arrays: blendPixel pushes a share
 * of one pixel's quantization error onto a neighbour, and clampByte keeps each channel within 0 to
 * 255.
 */
package gifencoder;

public final class PixelUtil {
    public static final void blendPixel(int[] pixels,
                                        int width,
                                        int height,
                                        int col,
                                        int row,
                                        int pixel,
                                        int quantizedPixel,
                                        double mod) {
        // Out-of-range neighbours are skipped, so callers can pass edge positions without
        // checking.
        if (col >= width || col < 0 || row >= height || row < 0) {
            return;
        }
        int index = (row * width + col);
        int basePixel = pixels[index];

        int a = basePixel & 0xff000000;

        int r = basePixel >> 16 & 0xff;
        // Adds mod times the channel error, truncated toward zero by the cast; e.g. a source red
        // of 200 quantized to 180 with mod 1/4 moves a neighbour red of 100 to 105.
        r = (int) (((pixel >> 16 & 0xff) - (quantizedPixel >> 16 & 0xff)) * mod + r);
        r = clampByte(r);
        int g = basePixel >> 8 & 0xff;
        g = (int) (((pixel >> 8 & 0xff) - (quantizedPixel >> 8 & 0xff)) * mod + g);
        g = clampByte(g);
        int b = basePixel & 0xff;
        b = (int) (((pixel & 0xff) - (quantizedPixel & 0xff)) * mod + b);

        // The neighbour keeps its own alpha unchanged.
        pixels[index] = a | clampByte(r) << 16 | clampByte(g) << 8 | clampByte(b);
    }

    public static final int clampByte(int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }
}
