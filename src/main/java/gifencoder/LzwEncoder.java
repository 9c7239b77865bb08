package gifencoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * State of the LZW compression of one frame's index data. GifEncoder runs the dictionary loop;
 * this class hands out the pixels and packs the variable-width codes into the GIF's data
 * sub-blocks (at most 255 bytes each).
 */
public class LzwEncoder {
    public static final int MAX_BITS = 12;
    public static final int HASH_SIZE = 5003;

    public final int width;
    public final int height;
    public final byte[] pixels;
    public final int initCodeSize;

    public int remaining;
    public int curPixel;
    public int initBits;
    public boolean clearFlag;
    public int numBits;
    public int maxCode;
    public int clearCode;
    public int eofCode;
    public int freeEntry;

    public int[] hashTable = new int[HASH_SIZE];
    public int[] codeTable = new int[HASH_SIZE];

    /**
     * bits waiting to be written and how many there are
     */
    public int bitBuffer;
    public int bitCount;
    /**
     * bytes of the current data sub-block
     */
    public byte[] accumulator = new byte[256];
    public int accumulatorCount;

    public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.initCodeSize = Math.max(2, colorDepth);
    }

    public int computeMaxCode(int bits) {
        return (1 << bits) - 1;
    }

    /**
     * @return the next pixel's palette index, or -1 after the last pixel
     */
    public int nextPixel() {
        if (remaining == 0) {
            return -1;
        }
        --remaining;
        return pixels[curPixel++] & 0xFF;
    }

    /**
     * Appends a code of numBits bits. After the code, the code width grows when the dictionary has
     * outgrown it, or goes back to initBits after a clear code. The end code flushes everything.
     */
    public void output(int code, OutputStream out) throws IOException {
        bitBuffer &= (1 << bitCount) - 1;
        bitBuffer |= code << bitCount;
        bitCount += numBits;
        while (bitCount >= 8) {
            writeByte((byte) (bitBuffer & 0xFF), out);
            bitBuffer >>= 8;
            bitCount -= 8;
        }

        if (freeEntry > maxCode || clearFlag) {
            if (clearFlag) {
                numBits = initBits;
                maxCode = computeMaxCode(numBits);
                clearFlag = false;
            } else {
                ++numBits;
                maxCode = numBits == MAX_BITS ? 1 << MAX_BITS : computeMaxCode(numBits);
            }
        }

        if (code == eofCode) {
            while (bitCount > 0) {
                writeByte((byte) (bitBuffer & 0xFF), out);
                bitBuffer >>= 8;
                bitCount -= 8;
            }
            bitCount = 0;
            flushBlock(out);
        }
    }

    public void writeByte(byte b, OutputStream out) throws IOException {
        accumulator[accumulatorCount++] = b;
        if (accumulatorCount >= 254) {
            flushBlock(out);
        }
    }

    public void flushBlock(OutputStream out) throws IOException {
        if (accumulatorCount > 0) {
            out.write(accumulatorCount);
            out.write(accumulator, 0, accumulatorCount);
            accumulatorCount = 0;
        }
    }
}
