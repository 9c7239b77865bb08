package app.io;

import java.util.Arrays;

/**
 * Base64 decoder. The tables map each byte value to its 6-bit index, -1 to an illegal byte and -2
 * to the padding '='.
 */
public class ByteDecoder {

    /**
     * The table has 256 entries so that any byte masked with 0xff indexes it directly.
     */
    public static final int[] STANDARD_DECODE_TABLE = new int[0xFF + 1];

    static {
        Arrays.fill(STANDARD_DECODE_TABLE, -1);
        for (int i = 0; i < ByteEncoder.STANDARD_ENCODE_TABLE.length; ++i) {
            STANDARD_DECODE_TABLE[ByteEncoder.STANDARD_ENCODE_TABLE[i]] = i;
        }
        // '=' marks padding
        STANDARD_DECODE_TABLE['='] = -2;
    }

    public static final int[] URL_SAFE_DECODE_TABLE = new int[0xFF + 1];

    static {
        Arrays.fill(URL_SAFE_DECODE_TABLE, -1);
        for (int i = 0; i < ByteEncoder.URL_SAFE_ENCODE_TABLE.length; ++i) {
            URL_SAFE_DECODE_TABLE[ByteEncoder.URL_SAFE_ENCODE_TABLE[i]] = i;
        }
        URL_SAFE_DECODE_TABLE['='] = -2;
    }

    public static final ByteDecoder DEFAULT = new ByteDecoder(false, false);

    // The configuration flags are not used; decoding always uses the standard table.
    public ByteDecoder(boolean isUrl, boolean isMultiple) {
    }

    public byte[] decode(byte[] src) {
        int len = decodeSize(src);
        byte[] dst = new byte[len];
        int ret = decode0(src, 0, src.length, dst);
        // The prediction can differ from the bytes actually written, so dst is trimmed to the real
        // count.
        if (ret != len) {
            dst = Arrays.copyOf(dst, ret);
        }
        return dst;
    }

    /**
     * Calculates the length of a byte array which will be
     * generated after the specified base64 bytes is decoded.
     * <p>
     * The basic rule used in the length prediction is that
     * every four base64 bytes (with padding bytes counted)
     * can be decoded into three binary bytes.
     * <p>
     * If there is padding at the end of base64 bytes,
     * the real length will be smaller according to the
     * padding number contained.
     */
    private int decodeSize(byte[] src) {
        int paddings = 0;
        int len = src.length;

        // Empty input decodes to an empty array. A single byte can never form a unit and is
        // rejected.
        if (len == 0) {
            return 0;
        }
        if (len < 2) {
            throw new IllegalArgumentException(
                    "Input byte[] should at least have 2 bytes for base64 bytes");
        }
        if (src[len - 1] == '=') {
            paddings++;
            if (src[len - 2] == '=') {
                paddings++;
            }
        }

        // Unpadded input has its padding inferred from the length. For example, length 6 gives
        // paddings 2 and 3 * 2 - 2 = 4 bytes.
        if (paddings == 0 && (len & 0x3) != 0) {
            paddings = 4 - (len & 0x3);
        }
        return 3 * ((len + 3) / 4) - paddings;
    }

    /**
     * Decodes base64 bytes into octets
     *
     * @param src    the input byte array
     * @param sp     the source position
     * @param sl     the source limit
     * @param dst    the Output
     * @return the number of decoded bytes copied to dst
     */
    private int decode0(byte[] src, int sp, int sl, byte[] dst) {
        int[] base64 = ByteDecoder.STANDARD_DECODE_TABLE;
        int dp = 0;
        int bits = 0;
        // shiftTo steps 18, 12, 6, 0. It drops below 0 once four symbols have filled 24 bits.
        int shiftTo = 18;       // pos of first byte of 4-byte atom

        while (sp < sl) {
            int b = src[sp++] & 0xff;
            if ((b = base64[b]) < 0) {
                if (b == -2) {
                    // Padding after two symbols must be "==". Padding at the start of a unit is
                    // rejected. Padding after one symbol is rejected below.
                    if (shiftTo == 6 && (sp == sl || src[sp++] != '=') ||
                            shiftTo == 18) {
                        throw new IllegalArgumentException(
                                "Input byte array has wrong 4-byte ending unit");
                    }
                    break;
                }
                throw new IllegalArgumentException(
                        "Illegal base64 character " +
                                Integer.toString(src[sp - 1], 16));
            }

            bits |= (b << shiftTo);
            shiftTo -= 6;

            if (shiftTo < 0) {
                dst[dp++] = (byte) (bits >> 16);
                dst[dp++] = (byte) (bits >> 8);
                dst[dp++] = (byte) (bits);
                shiftTo = 18;       // reset
                bits = 0;
            }
        }
        // reached end of byte array or hit padding
        // characters.
        if (shiftTo == 6) {
            dst[dp++] = (byte) (bits >> 16);
        } else if (shiftTo == 0) {
            dst[dp++] = (byte) (bits >> 16);
            dst[dp++] = (byte) (bits >> 8);
        } else if (shiftTo == 12) {
            // dangling single "x", incorrectly encoded.
            throw new IllegalArgumentException(
                    "Last unit does not have enough valid bits");
        }
        // anything left is invalid
        if (sp < sl) {
            throw new IllegalArgumentException(
                    "Input byte array has incorrect ending byte at " + sp);
        }
        return dp;
    }
}
