/*
 * Construction decodes only the image bounds, and compress() reopens the source up to three more
 * times: to decode it, check its format and read its orientation. The source must therefore be
 * openable repeatedly. The width and height fields carry the bounds into compress(), which rounds
 * them up to even before choosing the sample size.
 */
package image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util2.FileUtils2;

import top.zibin.luban.Checker;

/**
 * Decodes an image with a sample size chosen from its dimensions, rotates JPEGs
 * by their orientation and writes the result as a JPEG file.
 */
public class PhotoCompressor {

    public ImageSource source;
    public File outputFile;
    public int width;
    public int height;

    /**
     * Throws FileNotFoundException when the source can't be opened; an undecodable stream leaves
     * outWidth and outHeight at -1 instead of throwing.
     */
    public PhotoCompressor(ImageSource source, File savedFile, boolean isLastComplete) throws FileNotFoundException {
        outputFile = savedFile;
        this.source = source;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        InputStream input = source.open();
        try {
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            FileUtils2.closeQuietly(input);
        }

        width = options.outWidth;
        height = options.outHeight;
    }

    public File compress() throws IOException {
        Bitmap tagBitmap;
        int degree;
        Matrix m;

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Odd sizes grow by one, e.g. 3001 becomes 3002. Because -1 % 2 is -1 in Java, a -1 size
        // stays -1, which gives scale 1.0 and sample size 1, and then the null-bitmap IOException
        // below.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;

        int longSide = width > height ? width : height;
        int shortSide = width > height ? height : width;

        // sample size depends on the long side and the aspect ratio
        float scale = ((float) shortSide / longSide);
        // Near-square band: 3000x4000 gives scale 0.75 and long side 4000, so sample size 2. A
        // long side of exactly 4990 misses both middle tests and falls to the last branch:
        // 4990/1280 = 3.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                options.inSampleSize = 1;
            } else if (longSide < 4990) {
                options.inSampleSize = 2;
            } else if (longSide > 4990 && longSide < 10240) {
                options.inSampleSize = 4;
            } else {
                options.inSampleSize = longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // 1080x1920 has scale exactly 0.5625, so it lands here: 1920/1280 = 1.
            options.inSampleSize = longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // Since longSide*scale equals shortSide, this is about ceil(shortSide/1280): 2000x8000
            // gives 8000/5120 = 1.5625, so 2.
            options.inSampleSize = (int) Math.ceil(longSide / (1280.0 / scale));
        }
        InputStream input = source.open();
        try {
            tagBitmap = BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        if (tagBitmap == null) {
            throw new IOException("Unable to decode image");
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // Non-JPEG input skips rotation but is still written as JPEG.
        if (Checker.SINGLE.isJPG(source.open())) {
            degree = Checker.SINGLE.getOrientation(source.open());
            m = new Matrix();
            m.postRotate(degree);
            tagBitmap = Bitmap.createBitmap(tagBitmap, 0, 0, tagBitmap.getWidth(),
                tagBitmap.getHeight(), m, true);
        }

        // Quality 60; after recycle, only the encoded bytes in stream remain.
        tagBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        tagBitmap.recycle();

        FileOutputStream fos = new FileOutputStream(outputFile);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();
        stream.close();

        return outputFile;
    }
}
