/*
 * Writes an animated GIF to an output stream one frame at a time. start writes the signature and
 * resets state. On its first call only, addFrame writes the logical screen descriptor, the global
 * colour table and the loop extension; every call then writes a graphic control extension, an
 * image descriptor, an optional local colour table and the LZW-compressed pixels for the frame.
 * finish writes the trailer and closes the stream. Between calls the encoder keeps the previous
 * frame, so it can send only changed pixels when transparency, differencing and a global palette
 * are all enabled.
 */
package gifencoder;

import android.graphics.Rect;
import android.util.Log;
import android.util.Size;

import app.deviceid.AppUtils;
import app.gif.GifSettings;
import com.cs.encoder.DisposalMethod;
import codec.ColorMap;
import codec.PaletteBuilder;
import codec.Transparency;
import support.Holder;
import util.LongList;
import processing.FilterContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * <p>Generates an animated GIF file using a stream of frames.</p>
 */
public class GifEncoder {

    public GifSettings config;
    public OutputStream out;
    /**
     * Holds the settings as its source and, for a global palette, the single shared PaletteBuilder
     * as its value.
     */
    public Holder encoderHolder;
    /**
     * first frame
     */
    public boolean first = true;

    /**
     * Canvas size; when the settings give none, it is taken from the right and bottom edges of the
     * first frame written.
     */
    public Size logicalSize;

    // previous frame, for frame differencing
    public LongList lastFrame = new LongList(2);

    public GifEncoder(GifSettings extra) {
        config = extra;
        this.encoderHolder = new Holder(config);
        logicalSize = extra.size;
    }

    /**
     * Adds next GIF frame; the first call also writes the GIF header.
     *
     * @param frame shifted frame
     * @return true when the frame was written
     */
    public boolean addFrame(Frame frame, FilterContext frameFilterContext) throws IOException {
        Frame currentFrame = frame;
        ColorMap encoder = frame.palette;
        Transparency tran = encoder.getTransparency();
        DisposalMethod disPose = frame.disposal;

        // An explicit disposal on the frame is kept as is and clears the stored previous frame, so
        // the next frame is not differenced against it.
        if (disPose != DisposalMethod.UNSPECIFIED) {
            lastFrame.value = null;
        } else if (config.loopCount != 0 && frameFilterContext.overlay) {
            // When looping and the filter context asks for overlay, frames are left in place
            // rather than disposed.
            disPose = DisposalMethod.DO_NOT_DISPOSE;
            lastFrame.value = null;
        } else if (tran.isEnabled() && config.diffFrames && config.isGlobalPalette()) {
            // keep only the pixels that changed since the previous frame
            int transparentIndex = tran.index;
            // Differencing needs a stored previous frame with identical bounds; otherwise this
            // frame is stored and written whole.
            Frame previous = (Frame) lastFrame.value;
            if (previous == null) {
                lastFrame.value = frame;
            } else if (!previous.bounds.equals(frame.bounds)) {
                lastFrame.value = frame;
            } else {
                // Starts with every pixel transparent; only pixels whose index differs from the
                // previous frame are copied in.
                byte[] diffData = new byte[frame.pixels.length];
                Arrays.fill(diffData, (byte) transparentIndex);
                int width = frame.bounds.width();
                int height = frame.bounds.height();
                // The min values start at the far edge and the max values at zero, so the first
                // changed pixel sets all four; if nothing changed they stay crossed, e.g. a 4x3
                // frame leaves minX 3, maxX 0, minY 2, maxY 0.
                int minX = frame.bounds.width() - 1;
                int minY = frame.bounds.height() - 1;
                int sameCount = 0;
                int maxX = 0;
                int maxY = 0;
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        int index = row * width + col;
                        byte[] data = frame.pixels;
                        if (data[index] == ((Frame) lastFrame.value).pixels[index]) {
                            sameCount++;
                        } else {
                            diffData[index] = data[index];
                            if (col < minX) {
                                minX = col;
                            }
                            if (col > maxX) {
                                maxX = col;
                            }
                            if (row < minY) {
                                minY = row;
                            }
                            if (row > maxY) {
                                maxY = row;
                            }
                        }
                    }
                }
                Log.e("FrameDiffer", "same count=" + sameCount);
                // The full new frame, not the diff, is stored, so the next comparison is made
                // against its real pixels.
                lastFrame.value = frame;
                // When the changes touch all four edges, the whole frame is kept at its size with
                // unchanged pixels transparent.
                if (minX == 0 && minY == 0 && maxX == frame.bounds.width() - 1 && maxY == frame.bounds.height() - 1) {
                    currentFrame = new Frame(frame.palette, diffData, frame.bounds, true);
                    currentFrame.delay = frame.delay;
                } else {
                    // Otherwise only the bounding box of changed pixels is written. Math.max turns
                    // the no-change case into a single pixel, e.g. (3,2)-(4,3) for a 4x3 frame.
                    // The cropped data comes from the frame's own pixels, so unchanged pixels
                    // inside the box keep their index.
                    Rect rect = new Rect(minX, minY, Math.max(minX, maxX) + 1, Math.max(minY, maxY) + 1);
                    byte[] changedData = lastFrame.crop(frame.pixels, width, rect);
                    // The box is relative to the frame, so it is moved by the frame's offset into
                    // canvas coordinates.
                    rect.offset(frame.bounds.left, frame.bounds.top);
                    currentFrame = new Frame(frame.palette, changedData, rect, true);
                    currentFrame.delay = frame.delay;
                }
            }
            // Pixels left transparent, or outside the written box, show the previous frame, which
            // must therefore stay on screen.
            disPose = DisposalMethod.DO_NOT_DISPOSE;
        } else if (tran.isEnabled()) {
            lastFrame.value = null;
            // Transparent frames without differencing clear their area, so their transparent
            // pixels do not show earlier frames.
            disPose = DisposalMethod.RESTORE_TO_BACKGROUND;
        } else {
            lastFrame.value = null;
            disPose = DisposalMethod.UNSPECIFIED;
        }

        if (logicalSize == null) {
            logicalSize = new Size(currentFrame.bounds.right, currentFrame.bounds.bottom);
        }

        //Header
        if (first) {
            // The header uses the first frame's palette as the global colour table, and its
            // transparent index, or 0, as the background colour index.
            Transparency tran0 = encoder.getTransparency();
            int transparentIndex = 0;
            if (tran0.isEnabled()) {
                transparentIndex = tran0.index;
            } else {
                transparentIndex = 0;
            }
            Size gifSize = logicalSize;
            OutputStream output = out;
            int width = gifSize.getWidth();
            int height = gifSize.getHeight();
            // A size field of 7 declares 2^(7+1) = 256 global table entries.
            int palSize = 7;
            output.write(width & 0xFF); // Width (LSB)
            output.write((width >> 8) & 0xFF); // Width (MSB)
            output.write(height & 0xFF); // Height (LSB)
            output.write((height >> 8) & 0xFF); // Height (MSB)
            // Packed fields
            output.write(0x80 | // 1         : global color table flag =
                    0x70 | // 2-4       : color resolution = 111, 8bit rgb
                    0x00 | // 5         : gct sort flag = 0
                    palSize); // 6-8       : gct size = 111, 256 palette

            output.write(transparentIndex); // Background Color Index
            output.write(0); // Pixel aspect ratio
            byte[] rgbData = encoder.getColorTable();//palette
            AppUtils.writePadded(out, rgbData);
            int extraLoops = config.loopCount;
            // The NETSCAPE2.0 application extension is written only for a non-negative loop count,
            // where 0 means loop forever; a negative count writes no extension.
            if (extraLoops >= 0) {
                int repetitions = extraLoops;
                output.write('!'); // Extension Introducer
                output.write(0xff); // Application Extension Label
                output.write(11); // Block Size (fixed)
                AppUtils.writeString(output, "NETSCAPE2.0");
                output.write(3); // Block Size (count)
                output.write(1); // characteristics of internet GIF
                output.write(repetitions & 0xFF); // Loop Count (LSB)
                output.write((repetitions >> 8) & 0xFF); // Loop Count (MSB)
                output.write(0); // Block Terminator
            }

        }

        Size effectiveSize = logicalSize;
        // A frame that reaches past the canvas is cut down to the part inside it, keeping its
        // top-left corner.
        if (currentFrame.bounds.right > effectiveSize.getWidth()
                || currentFrame.bounds.bottom > effectiveSize.getHeight()) {
            //截取区域
            int width = Math.max(0, effectiveSize.getWidth() - currentFrame.bounds.left);
            // Width and height are clamped to zero. For example, a 40-wide frame at left 80 on a
            // 100-wide canvas keeps 20 columns, and one starting at 120 keeps none.
            int height = Math.max(0, effectiveSize.getHeight() - currentFrame.bounds.top);
            Rect tReDi = new Rect(0, 0, width, height);
            byte[] croppedData = new byte[tReDi.height() * tReDi.width()];
            byte[] data = currentFrame.pixels;
            int currentWidth = currentFrame.bounds.width();
            // Rows are read with the uncropped frame width as stride and written packed at the new
            // width.
            for (int i = tReDi.top, ii = 0; i < tReDi.bottom; i++) {
                for (int j = tReDi.left; j < tReDi.right; j++) {
                    croppedData[ii++] = data[i * currentWidth + j];
                }
            }
            // Moves the cropped rectangle back into canvas coordinates.
            tReDi.offset(currentFrame.bounds.left, currentFrame.bounds.top);
            Frame croppedFrame = new Frame(currentFrame.palette, croppedData, tReDi, false);
            croppedFrame.delay = currentFrame.delay;
            currentFrame = croppedFrame;
        }


        {
            OutputStream output = out;
            int delay = currentFrame.delay;
            // The index is read even when transparency is disabled; the flag below decides whether
            // viewers use it.
            int transparentIndex = encoder.getTransparency().index; // Transparent color index

            // Graphic control extension
            output.write('!'); // Extension Introducer
            output.write(0xf9); // Graphics Control Label
            output.write(4); // Block Size (fixed)

            // Packed fields
            int disposalMehtodBits = disPose.ordinal() & 7;
            boolean userInput = false;
            // An index of 0 is treated as no transparency, so a transparent colour takes effect
            // only at a higher index.
            boolean hasTransparentColor = transparentIndex > 0;//has trans color
            output.write(
                    0x00 | // reserved
                            (disposalMehtodBits << 2) | // disposal method
                            (userInput ? 0x02 : 0x00) | // user input flag
                            (hasTransparentColor ? 0x01 : 0x00) // 0x01 : 透明色
            );
            // The delay is written little-endian in hundredths of a second, as set by
            // Frame.fromBitmap.
            output.write(delay & 0xFF); // 10ms resolution (LSB)
            output.write((delay >> 8) & 0xFF); // (MSB)
            output.write(transparentIndex); // Transparent color index
            output.write(0); // Block Terminator
        }

        //是否生成    当前帧的 Local color table
        boolean sharedColorTable = this.config.isGlobalPalette() || (first ? true : false);

        {
            OutputStream output = out;
            int width = currentFrame.bounds.width();
            int height = currentFrame.bounds.height();
            Rect rec = currentFrame.bounds;
            int leftPosition = rec.left;
            int topPosition = rec.top;
            // The image descriptor places the frame at its canvas offset with its own size, each
            // value 16-bit little-endian.
            output.write(0x2C); // Image separator

            output.write(leftPosition & 0xFF); // Image Left (LSB)
            output.write((leftPosition >> 8) & 0xFF); // Image Left (MSB)

            output.write(topPosition & 0xFF); // Image Top (LSB)
            output.write((topPosition >> 8) & 0xFF); // Image Top (MSB)

            output.write(width & 0xFF); // Image Width (LSB)
            output.write((width >> 8) & 0xFF); // Image Width (MSB)
            output.write(height & 0xFF); // Image Height (LSB)
            output.write((height >> 8) & 0xFF); // Image Height (MSB)

            // Packed fields
            if (sharedColorTable) {
                // no local color table
                output.write(0x00);
            } else {
                // A size field of 7 declares a 256-entry local table, written for every frame
                // after the first when the palette is not global.
                output.write(
                        0x80 | // 1        : local color table  1=yes
                                0x00 | // 2        : interlace - 0=no
                                0x00 | // 3        : sorted - 0=no
                                0x07
                );
            }
        }

        // The first frame needs no local table because its palette was just written as the global
        // table.
        if (!sharedColorTable) {
            // Local Color Table
            AppUtils.writePadded(this.out, encoder.getColorTable());
        }
        OutputStream output = out;
        int colorDepth = 8;
        // LzwEncoder holds the tables and the bit packing; the block below drives the GIF variant
        // of LZW over the frame's indices.
        LzwEncoder enc = new LzwEncoder(currentFrame.bounds.width(), currentFrame.bounds.height(), currentFrame.pixels, colorDepth);
        //LZW encoding
        {
            // The minimum code size byte that starts the image data.
            output.write(enc.initCodeSize);
            enc.remaining = enc.width * enc.height;
            enc.curPixel = 0;
            int initBits = enc.initCodeSize + 1;
            enc.initBits = initBits;
            enc.clearFlag = false;
            enc.numBits = initBits;
            enc.maxCode = enc.computeMaxCode(initBits);
            // The clear and end codes follow the pixel codes; with a minimum code size of 8 they
            // are 256 and 257, and new strings start at 258.
            enc.clearCode = 1 << (initBits - 1);// clear code
            enc.eofCode = enc.clearCode + 1;// end code
            // first unused table slot
            enc.freeEntry = enc.clearCode + 2;
            enc.accumulatorCount = 0;
            // The first pixel is the starting prefix, so the loop below begins with the second
            // pixel.
            int ent = enc.nextPixel();
            int fcode = 0;
            int size = 5003;// prime number
            int shift = 0;
            // Counts the doublings of 5003 needed to reach 65536, which is four, giving a primary
            // hash shift of 8 - 4 = 4.
            for (fcode = size; fcode < 65536; fcode *= 2) {
                ++shift;
            }
            shift = 8 - shift;
            int hsize = size; // for clearing
            for (int i = 0; i < hsize; ++i) {
                enc.hashTable[i] = -1;
            }
            enc.output(enc.clearCode, output);
            int code;
            // Each step looks up the string made of prefix ent plus the pixel code. If it is
            // found, the longer string becomes the prefix; otherwise the prefix's code is emitted
            // and the new string gets the next free code.
            outer_loop: while ((code = enc.nextPixel()) != -1) {
                // The key packs the pixel code above bit 12 and the 12-bit prefix below it, e.g.
                // code 5 after prefix 300 gives 5*4096+300 = 20780; empty slots hold -1.
                fcode = (code << 12) + ent;
                // With a pixel below 256 and a prefix below 4096, the xor stays under 4096, inside
                // the 5003-slot table; for code 5 and prefix 300 it is 80 ^ 300 = 380.
                int i = code << shift ^ ent; // xor hashing
                //找到值， 继续
                if (enc.hashTable[i] == fcode) {
                    ent = enc.codeTable[i];
                    continue;
                }
                //没找到
                if (enc.hashTable[i] >= 0) {

                    // Collisions probe backwards in steps of hsize - i, wrapping around, until the
                    // key or an empty slot is found; slot 0 steps by 1.
                    int disp = hsize - i; // secondary hash
                    if (i == 0) {
                        disp = 1;
                    }
                    do {

                        if ((i -= disp) < 0) {
                            i += hsize;
                        }
                        if (enc.hashTable[i] == fcode) {
                            ent = enc.codeTable[i];
                            continue outer_loop;
                        }
                    } while (enc.hashTable[i] >= 0);
                }
                enc.output(ent, output);
                // Codes are limited to 12 bits, so at 4096 entries the table is emptied and a
                // clear code tells the decoder to reset as well.
                if (enc.freeEntry < 4096) {
                    enc.codeTable[i] = enc.freeEntry++; // code -> hashtable
                    enc.hashTable[i] = fcode;
                } else {
                    // table full: reset it and emit a clear code
                    for (int j = 0; j < hsize; ++j) {
                        enc.hashTable[j] = -1;
                    }
                    enc.freeEntry = enc.clearCode + 2;
                    enc.clearFlag = true;
                    enc.output(enc.clearCode, output);
                }
                // The unmatched pixel starts the next string.
                ent = code;
            }

            //	 Put out the final code.
            enc.output(ent, output);
            // After the final prefix code, the end code closes the code stream, and the zero byte
            // ends the data sub-blocks.
            enc.output(enc.eofCode, output);
            output.write(0); //zero-byte block
        }
        // Later frames skip the header and get local tables unless the palette is global.
        first = false;
        return true;
    }

    /**
     * Starts a GIF on the stream: writes the signature; the first addFrame writes the screen
     * descriptor and global colour table.
     */
    public void start(OutputStream os) {
        out = os;
        // Resetting first and the stored frame lets one encoder begin a new GIF with a fresh
        // header and no differencing against an old frame.
        first = true;
        lastFrame.value = null;
        try {
            AppUtils.writeString(out, "GIF89a");
        } catch (IOException e) {
            // Write failures are rethrown unchecked because the method declares no IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Writes the GIF trailer, flushes and closes the output stream.
     */
    public boolean finish() {
        try {
            OutputStream output = out;
            // The stream is closed in finally even when this write or the flush fails; false is
            // returned only for those failures, not for a failed close.
            output.write(';'); // Gif trailer
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public PaletteBuilder getEncoder() {
        Holder holder = encoderHolder;
        PaletteBuilder builder;
        // a global palette reuses one builder for all frames
        if (((GifSettings) holder.source).isGlobalPalette()) {
            if (holder.value == null) {
                GifSettings settings = (GifSettings) holder.source;
                holder.value = settings.paletteFactory.create(settings.colorCount, settings.quality);
            }
            builder = (PaletteBuilder) holder.value;
        } else {
            GifSettings settings = (GifSettings) holder.source;
            builder = settings.paletteFactory.create(settings.colorCount, settings.quality);
        }
        return builder;
    }
}
