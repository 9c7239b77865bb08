/*
 * Converts each decoded frame to a JPEG file without OpenGL. createSurface returns null so the
 * codec keeps frames in its own buffers. render fetches the buffer as an Image, converts
 * YUV_420_888 to ARGB, scales the result to outSize when needed and writes the file. The finally
 * block closes the Image and hands the buffer back to the codec on every path, early returns
 * included.
 */
package com.cs.decoder.videodecoder

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import android.util.Log
import android.view.Surface
import app.frame.DecodedFrame
import com.cs.decoder.VideoFrameOptions
import java.io.FileOutputStream

/**
 * Reads each frame from the decoder's YUV output buffers and converts it to RGB on the CPU. The
 * frame keeps the stored orientation; the caller applies the video's rotation.
 */
class YuvVideoDecoder(dataSource: String) : BaseVideoDecoder(dataSource) {

    override fun createSurface(optionsVideo: VideoFrameOptions): Surface? = null

    override fun render(
        optionsVideo: VideoFrameOptions,
        outputIndex: Int, frameIndex: Int, timestamp: Long
    ): DecodedFrame? {
        // Declared outside the try so the finally block can close it.
        var image: Image? = null
        try {
            image = decoder.getOutputImage(outputIndex) ?: return null
            // Other layouts are logged and skipped with null; the buffer is still released.
            if (image.format != ImageFormat.YUV_420_888) {
                Log.e("YuvVideoDecoder", "unsupported image format ${image.format}")
                return null
            }
            val bitmap = toBitmap(image)
            val size = optionsVideo.outSize
            // Scaled only when the sizes differ, for example a 1920 by 1080 crop with outSize 480
            // by 270.
            val out = if (bitmap.width != size.width || bitmap.height != size.height) {
                val scaled = Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
                if (scaled != bitmap) bitmap.recycle()
                scaled
            } else bitmap
            val file = tempFile(timestamp)
            FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            out.recycle()
            return FileCacheGifFrame(
                file.absolutePath, frameIndex, timestamp, null,
                optionsVideo.gifDurationMs.toInt()
            )
        } finally {
            // The Image is closed before its buffer goes back, and false releases the buffer
            // without rendering it to any surface.
            image?.close()
            decoder.releaseOutputBuffer(outputIndex, false)
        }
    }

    /**
     * BT.601 conversion of the image's visible area.
     */
    private fun toBitmap(image: Image): Bitmap {
        val crop = image.cropRect
        val width = crop.width()
        val height = crop.height()
        val planes = image.planes
        val y = planes[0].buffer
        val u = planes[1].buffer
        val v = planes[2].buffer
        val yRow = planes[0].rowStride
        val yPixel = planes[0].pixelStride
        // Plane 1's strides index both chroma planes.
        val uvRow = planes[1].rowStride
        val uvPixel = planes[1].pixelStride
        val argb = IntArray(width * height)
        for (row in 0 until height) {
            val py = row + crop.top
            // Chroma is sampled at half resolution on both axes: pixel (5, 3) reads chroma at
            // index 1 * uvRow + 2 * uvPixel.
            val puv = py / 2
            for (col in 0 until width) {
                val px = col + crop.left
                // Masking with 0xFF reads the byte as 0 to 255; subtracting 16 here and 128 for
                // chroma removes the video-range offsets.
                val yy = (y.get(py * yRow + px * yPixel).toInt() and 0xFF) - 16
                val uvIndex = puv * uvRow + (px / 2) * uvPixel
                val uu = (u.get(uvIndex).toInt() and 0xFF) - 128
                val vv = (v.get(uvIndex).toInt() and 0xFF) - 128
                // Luma below 16 counts as 0; for Y 235 and U = V = 128, c is 254.9 and every
                // channel becomes 254.
                val c = 1.164f * (if (yy < 0) 0 else yy)
                val r = clamp((c + 1.596f * vv).toInt())
                val g = clamp((c - 0.392f * uu - 0.813f * vv).toInt())
                val b = clamp((c + 2.017f * uu).toInt())
                // -0x1000000 sets alpha to 0xFF.
                argb[row * width + col] = -0x1000000 or (r shl 16) or (g shl 8) or b
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun clamp(v: Int): Int = if (v < 0) 0 else if (v > 255) 255 else v
}
