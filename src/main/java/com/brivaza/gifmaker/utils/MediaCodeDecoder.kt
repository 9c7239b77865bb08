/*
 * Decodes single video frames into Bitmaps. An init overload points the MediaExtractor at a file
 * descriptor, and innerInit picks the video track and starts a MediaCodec that renders into a
 * surface obtained from decodeCore. decode then seeks and alternates two steps: read feeds
 * compressed samples in, and tryDecode drains output and has decodeCore turn the rendered frame
 * into a Bitmap. init must succeed before decode can return a frame, and release frees the GL
 * core, the codec and the extractor together.
 */
package com.brivaza.gifmaker.utils

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.ParcelFileDescriptor
import android.util.Size

import com.cs.decoder.videodecoder.function.getHeight
import com.cs.decoder.videodecoder.function.getDuration
import com.cs.decoder.videodecoder.function.getMime
import com.cs.decoder.videodecoder.function.getWidth
import com.cs.decoder.videodecoder.function.isSupportColorFormat
import com.cs.decoder.videodecoder.function.selectVideoTrack
import com.cs.decoder.videodecoder.inner.GLCore

import java.io.IOException

class MediaCodeDecoder {
    /**
     * Carries the bitmap out of tryDecode, because tryDecode's return value is already the
     * end-of-stream flag.
     */
    class BitmapWrapper(var bitmap: Bitmap? = null)

    private val decodeCore by lazy {
        GLCore()
    }

    private val info by lazy { MediaCodec.BufferInfo() }
    val mediaExtractor by lazy { MediaExtractor() }
    var mDecoder: MediaCodec? = null
    var mMediaInfo: MediaFormat? = null

    /**
     * Throws if no video track is found. Returns false, leaving mDecoder null, when the codec
     * lacks the flexible YUV420 color format. A size dimension equal to Int.MIN_VALUE takes the
     * track's own value, so Size(Int.MIN_VALUE, 240) on a 1920x1080 track gives a 1920x240
     * surface.
     */
    @Throws(IOException::class)
    private fun innerInit(size: Size): Boolean {
        val trackIndex = selectVideoTrack(mediaExtractor)
        if (trackIndex < 0) {
            throw RuntimeException("this data source not video")
        }
        mediaExtractor.selectTrack(trackIndex)
        val mime = mediaExtractor.getTrackFormat(trackIndex)
        val mimeType = mime.getMime()!!
        val decoder = MediaCodec.createDecoderByType(mimeType)
        val codecCaps = decoder.codecInfo.getCapabilitiesForType(mimeType)
        if (isSupportColorFormat(codecCaps, defDecoderColorFormat)) {
            mime.setInteger(MediaFormat.KEY_COLOR_FORMAT, defDecoderColorFormat)
            decoder.reset()
            decoder
                .configure(
                    mime,
                    decodeCore.fkOutputSurface(
                        if (size.width == Int.MIN_VALUE) mime.getWidth() else size.width,
                        if (size.height == Int.MIN_VALUE) mime.getHeight() else size.height
                    ),
                    null,
                    0
                )
            decoder.start()
            mDecoder = decoder
            mMediaInfo = mime
            return true
        } else {
            decoder.release()
            return false
        }
    }

    /**
     * Queues at most one sample per call. Returns true once the extractor has run out and the
     * end-of-stream flag has been queued, and also when there is no decoder. A timed-out input
     * dequeue returns false so that the caller tries again.
     */
    private fun read(): Boolean {
        val decoder = mDecoder ?: return true

        val idx = decoder.dequeueInputBuffer(defIOTimeoutUs)
        val inputBuffer = if (idx >= 0) decoder.getInputBuffer(idx) else null
        if (inputBuffer != null) {
            val sampleSize = mediaExtractor.readSampleData(inputBuffer, 0)
            if (sampleSize < 0) {
                decoder.queueInputBuffer(idx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                return true
            } else {
                val presTime = mediaExtractor.sampleTime
                decoder.queueInputBuffer(
                    idx,
                    0,
                    sampleSize,
                    presTime,
                    0
                )
                mediaExtractor.advance()
            }
        }

        return false
    }

    /**
     * Returns the first frame the codec outputs after seeking to the sync sample at or before
     * position. Returns null if end of stream comes first or init did not succeed. Input stops
     * once read reports the end, while tryDecode keeps draining.
     */
    fun decode(position: Long): Bitmap? {
        val decoder = mDecoder ?: return null

        BitmapWrapper().also { wrapper ->
            mediaExtractor.seekTo(position, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            var getEnd = false
            var inputEnd = false
            while (!getEnd && wrapper.bitmap == null) {
                if (!inputEnd) {
                    inputEnd = read()
                }
                getEnd = tryDecode(wrapper)
            }
            return wrapper.bitmap
        }
    }

    /**
     * percentage用于一些断续型数据切片。
     * 如检索到的帧中，帧率并不固定的情况下， 可通过指定percentage 来使步进是固定的。
     */
    fun percentagePosition(percentage: Float): Long = mMediaInfo?.getDuration()?.times(percentage)?.toLong()
        ?: defIOTimeoutUs

    /**
     * Returns false when no output is ready, which covers a timeout or a format change. Otherwise
     * it returns whether this buffer carried the end-of-stream flag.
     */
    fun tryDecode(wrapper: BitmapWrapper): Boolean {
        val decoder = mDecoder ?: return true
        val outIdx = decoder.dequeueOutputBuffer(info, defIOTimeoutUs)
        if (outIdx < 0) {
            when (outIdx) {
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    // Subsequent data will conform to new format.
                    decoder.outputFormat
                }
            }

            return false
        }
        val end = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
        // With render set to true, the buffer goes to the surface configured in innerInit, and
        // decodeCore then picks it up through updateTexture.
        decoder.releaseOutputBuffer(outIdx, true)

        decodeCore.updateTexture()
        // 将图像绘制到另一个纹理上
        wrapper.bitmap = decodeCore.generateFrame()

        return end
    }

    @Throws(IOException::class)
    fun init(fd: AssetFileDescriptor, size: Size): Boolean {
        mediaExtractor.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        return innerInit(size)
    }

    @Throws(IOException::class)
    fun init(fd: ParcelFileDescriptor, size: Size): Boolean {
        mediaExtractor.setDataSource(fd.fileDescriptor)
        return innerInit(size)
    }

    /**
     * Touching the lazy members here creates any that were never used, and then frees them.
     */
    fun release() {
        decodeCore.release()
        mDecoder?.release()
        mediaExtractor.release()
    }

    companion object {
        private const val defDecoderColorFormat =
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible

        /**
         * This is the shared wait for both input and output dequeues, 0.2 seconds.
         */
        private const val defIOTimeoutUs = 200_000L
    }
}
