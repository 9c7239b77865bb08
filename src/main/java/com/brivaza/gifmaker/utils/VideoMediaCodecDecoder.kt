/*
 * Glide ResourceDecoder that turns a video source into a single Bitmap using MediaCodeDecoder. The
 * asset and parcel factories supply initializers that pass the descriptor and requested size to
 * MediaCodeDecoder.init. decode picks a frame time, decodes that frame, releases the decoder and
 * wraps the bitmap for Glide's pool. handles accepts a source only when videoThumbOption is true
 * in the request's Options.
 */
package com.brivaza.gifmaker.utils

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import app.support.FfmpegGlideOptions

/**
 * Decodes video frames into bitmaps with [MediaCodeDecoder].
 */
class VideoMediaCodecDecoder<T> constructor(
    private val bitmapPool: BitmapPool, private val initializer: MediaCodecDecoderInitializer<T>
) : ResourceDecoder<T, Bitmap> {


    private fun decodeFrame(decoder: MediaCodeDecoder, frameTimeMicros: Long): Bitmap? {
        return decoder.decode(frameTimeMicros)
    }

    override fun decode(
        source: T,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Bitmap>? {
        // Both !! throw NullPointerException if Options yields null for that key. This happens
        // before any decoder is created.
        val percentage = options.get(FfmpegGlideOptions.percentageDurationOption)!!
        val outFrameTimeUs = options.get(VideoDecoder.TARGET_FRAME)!!

        var result: MediaCodeDecoder? = null
        var frame: Bitmap? = null
        try {
            result = MediaCodeDecoder()
            initializer.initialize(result, source, Size(width, height))
            var frameTimeUs = outFrameTimeUs
            // A negative TARGET_FRAME means no explicit time was requested, so the position is
            // derived from the percentage option instead. For example, -1 with percentage 0.5
            // calls percentagePosition(0.5f).
            if (frameTimeUs < 0) {
                frameTimeUs = result.percentagePosition(percentage.toFloat())
            }
            frame = decodeFrame(result, frameTimeUs)
        } catch (e: Exception) {
            Log.e(Tag, "error=$e")
            e.printStackTrace()
            // The exception is rethrown after logging, so Glide still sees the failure. The
            // finally block releases the decoder either way.
            throw e
        } finally {
            // result is null only if the MediaCodeDecoder constructor itself threw.
            result?.release()
        }
        // Logged at error level even on success. The time is outFrameTimeUs divided by 1000 in
        // Long division, so -1 prints as 0 when the percentage path was used.
        Log.e(
            Tag,
            "bitmap width= ${frame?.width}, time=${(outFrameTimeUs / 1000)}"
        )
        // BitmapResource.obtain returns null for a null frame, so a failed decode yields a null
        // resource instead of an exception.
        return BitmapResource.obtain(frame, bitmapPool)
    }

    override fun handles(source: T, options: Options): Boolean {
        // A missing option counts as false, so this decoder is skipped unless a request opts in.
        return options.get(FfmpegGlideOptions.videoThumbOption) ?: false
    }

    companion object {
        const val Tag = "VideoMediaCodecDecoder"

        /**
         * Returns an [VideoMediaCodecDecoder] for
         * [AssetFileDescriptor].
         * @param bitmapPool The [BitmapPool] to get reusable bitmaps.
         */
        fun asset(bitmapPool: BitmapPool): VideoMediaCodecDecoder<AssetFileDescriptor> {
            // The initializer only forwards the AssetFileDescriptor and size to init.
            return VideoMediaCodecDecoder(bitmapPool,
                object : MediaCodecDecoderInitializer<AssetFileDescriptor> {

                    override fun initialize(
                        retriever: MediaCodeDecoder, data: AssetFileDescriptor,
                        size: Size
                    ) {
                        retriever.init(
                            data, size
                        )
                    }
                })
        }

        /**
         * Returns an [VideoMediaCodecDecoder] for
         * [ParcelFileDescriptor].
         * @param bitmapPool The [BitmapPool] to get reusable bitmaps.
         */
        fun parcel(bitmapPool: BitmapPool): VideoMediaCodecDecoder<ParcelFileDescriptor> {
            // Same as asset, but forwards a ParcelFileDescriptor to the matching init overload.
            return VideoMediaCodecDecoder(bitmapPool,
                object : MediaCodecDecoderInitializer<ParcelFileDescriptor> {

                    override fun initialize(
                        retriever: MediaCodeDecoder,
                        data: ParcelFileDescriptor,
                        size: Size
                    ) {
                        retriever.init(
                            data,
                            size
                        )
                    }
                })
        }
    }
}
