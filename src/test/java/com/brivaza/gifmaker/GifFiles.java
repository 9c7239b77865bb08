/*
 * Turns a list of images into an animated GIF in which every frame gets the same delay, and
 * decodes a GIF back into its frames. Writing runs one sequence on the first GIF writer ImageIO
 * offers: prepare, one write per frame, then end. Reading asks the first GIF reader for the frame
 * count and decodes each index in turn.
 */
package com.brivaza.gifmaker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/** The tests' GIF files: written as a camera or an app writes them, and read back frame by frame. */
final class GifFiles {
    private GifFiles() {
    }

    /** Writes the frames, each shown this many hundredths of a second (its graphic control extension). */
    static File write(File file, int delay, List<BufferedImage> frames) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            // The sequence must be prepared before any writeToSequence and ended after the last
            // frame; null stream metadata keeps the writer's defaults.
            writer.prepareWriteSequence(null);
            for (BufferedImage image : frames) {
                // Default metadata is built per frame from that frame's own image type, then
                // edited as a tree in the GIF-specific format.
                IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), null);
                IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                // A delay of 50, for example, shows each frame for half a second.
                control.setAttribute("delayTime", String.valueOf(delay));
                control.setAttribute("transparentColorIndex", "0");
                tree.appendChild(control);
                metadata.setFromTree("javax_imageio_gif_image_1.0", tree);
                writer.writeToSequence(new IIOImage(image, null, metadata), null);
            }
            writer.endWriteSequence();
        }
        return file;
    }

    /** The frames of a GIF file. */
    static List<BufferedImage> frames(File file) throws Exception {
        List<BufferedImage> frames = new ArrayList<>();
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            reader.setInput(in);
            // Passing true lets the reader scan the whole stream to count frames; n is read once,
            // before the loop.
            for (int i = 0, n = reader.getNumImages(true); i < n; i++) {
                frames.add(reader.read(i));
            }
        }
        return frames;
    }
}
