/*
 * Converts a decoded animation frame into palette-indexed form. The frame's bitmap is read into
 * ARGB ints, a palette is built from them, and the pixels may be error-diffused against that
 * palette before each is mapped to a one-byte index. The resulting Frame also carries its
 * placement on the canvas, its delay and its disposal, which GifEncoder reads when it writes the
 * frame.
 */
package gifencoder;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.gif.GifSettings;
import com.cs.encoder.DisposalMethod;
import com.cs.encoder.base.DitherOption;
import codec.ColorMap;
import app.frame.DecodedFrame;
import codec.PaletteBuilder;

/**
 * A single frame - holds shifted pixels and an offset into the global logical GIF canvas.
 */
public class Frame {
    /**
     * Palette indices, one byte per pixel, row-major, with a row length of bounds.width().
     */
    public byte[] pixels;
    /**
     * absolute left,top right,bottom
     */
    public Rect bounds;
    public ColorMap palette;
    public DisposalMethod disposal = DisposalMethod.UNSPECIFIED;
    /**
     * Delay in hundredths of a second as written to the GIF; fromBitmap replaces this default.
     */
    public int delay = 20;

    public Frame(ColorMap palette, byte[] pixels, Rect bounds, boolean vuv) {
        this.palette = palette;
        this.pixels = pixels;
        this.bounds = bounds;
    }

    public static Frame fromBitmap(DecodedFrame bitmap, PaletteBuilder encoder, GifSettings config) {
        Bitmap bb = bitmap.genBitmap();
        int width = bb.getWidth();
        int height = bb.getHeight();
        int size = width * height;

        int[] pixels = new int[size];
        bb.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bitmap is recycled right after its pixels are copied, so from here on only the int
        // array is used.
        bb.recycle();
        //build palette
        encoder.build(pixels);
        ColorMap currentPalette = encoder.getPalette();

        //dither
        DitherOption ditherOption = config.dither;
        // NONE disables diffusion and DITHER forces it; any other option defers to the palette's
        // own preference.
        if (ditherOption == DitherOption.NONE ? false
                : ditherOption == DitherOption.DITHER ? true : currentPalette.prefersDither()) {
            int numRows = size / width;
            // Floyd-Steinberg error diffusion
            for (int row = 0; row < numRows; ++row) {
                for (int col = 0; col < width; ++col) {

                    int index = (row * width + col);

                    int basePixel = pixels[index];
                    int origValue = pixels[index];
                    // The error is taken from the pixel as already shifted by earlier neighbours,
                    // and the quantized colour keeps the original alpha.
                    int quantizedPixel = currentPalette.mapColor(origValue);
                    pixels[index] =
                            basePixel & 0xff000000 | quantizedPixel;
                    // Spreads the difference to the right neighbour and to three pixels on the
                    // next row, with weights 1/4, 1/8, 3/16 and 1/16; blendPixel ignores
                    // neighbours outside the image.
                    PixelUtil.blendPixel(pixels, width, numRows, col + 1, row, basePixel, quantizedPixel, 1d / 4d);
                    PixelUtil.blendPixel(pixels, width, numRows, col - 1, row + 1, basePixel, quantizedPixel, 1d / 8d);
                    PixelUtil.blendPixel(pixels, width, numRows, col, row + 1, basePixel, quantizedPixel, 3d / 16d);
                    PixelUtil.blendPixel(pixels, width, numRows, col + 1, row + 1, basePixel, quantizedPixel, 1d / 16d);

                }
            }
        }
        byte[] shiftedPixels = currentPalette.toIndices(pixels);

        Rect bounds = new Rect(bitmap.info().left, bitmap.info().top, bitmap.info().left + width, bitmap.info().top + height);

        Frame frame = new Frame(currentPalette,      //使用的color table
                shiftedPixels, bounds, false);
        // A zero info delay first falls back to config.defaultDelay; the value is then divided by
        // 10 and rounded, so 105 becomes 11.
        frame.delay = Math.round((bitmap.info().delay == 0 ? config.defaultDelay : bitmap.info().delay) / 10.0f);
        frame.disposal = bitmap.info().disposal;
        return frame;
    }
}
