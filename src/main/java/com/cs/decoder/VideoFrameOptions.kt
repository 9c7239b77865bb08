/*
 * Holds the window, sampling interval, frame count, output size and rotation used to pull frames
 * from a video and to build GIF settings. Because the constructor is private, only Builder.build
 * creates instances, and it derives every value from its builder fields and a MediaFormat.
 */
package com.cs.decoder

import android.media.MediaFormat
import android.util.Size
import app.gif.GifSettings
import com.cs.decoder.videodecoder.function.getDuration
import com.cs.decoder.videodecoder.function.getFps
import com.cs.decoder.videodecoder.function.getHeight
import com.cs.decoder.videodecoder.function.getRotation
import com.cs.decoder.videodecoder.function.getWidth

class VideoFrameOptions private constructor() {

    /**
     * 支持的最大帧数
     */
    var requireFrameCount = 10000

    /**
     * 实际输出文件的目标帧数
     */
    var frameCount = 0

    lateinit var outSize: Size
    var startUs = 0L
    /**
     * 步长，间隔，每帧间隔微秒
     */
    var decodeDurationUs = 100000L
    var endUs = 0L

    var gifDurationMs = 100L

    var reverse: Boolean = false

    var rotate: Int = 0

    fun getGifOption(): GifSettings {
        val gifSettings = GifSettings()
        gifSettings.delayMs = gifDurationMs.toInt()
        gifSettings.size = outSize
        // The GIF never gets more frames than requireFrameCount allows.
        gifSettings.frameCount = minOf(frameCount, requireFrameCount)
        gifSettings.reverse = reverse
        return gifSettings
    }

    /**
     * 根据旋转角度获取尺寸
     */
    fun rotateSize(): Size {
        // Any angle other than 0, 90, 180 or 270 keeps outSize unswapped.
        return when (rotate) {
            //横向
            0, 180 -> outSize
            //纵向
            90, 270 -> Size(
                outSize.height,
                outSize.width
            )
            else -> outSize
        }
    }

    class Builder {

        /**
         * 视频开始位置
         */
        var b_start: Long = 0
        var b_end: Long = 15000
        var b_fps = 10
        var b_playSpeed = 1.0
        var b_scale = 1.0
        var b_size: Size? = null

        fun build(mediaFormat: MediaFormat): VideoFrameOptions {
            val options = VideoFrameOptions()
            options.startUs = Math.max(0, b_start * 1000)
            // Builder values are milliseconds and are multiplied by 1000 here; the end is also
            // capped by the format's duration.
            options.endUs = Math.min(b_end * 1000, mediaFormat.getDuration())
            if (options.startUs > options.endUs) {
                throw RuntimeException("起始时间" + options.startUs + " 小于结束时间 " + options.endUs)
            }
            // b_fps 10 at speed 2.0 samples 5 frames per second of video, capped by the source
            // fps; gifFpt then becomes 10.
            val realFpt = Math.min(b_fps / b_playSpeed, mediaFormat.getFps())
            val gifFpt = realFpt * b_playSpeed

            // At realFpt 5, a frame is sampled every 200000 us and each is shown for 100 ms.
            options.decodeDurationUs = (1 * 1000 * 1000 / realFpt).toLong()
            options.gifDurationMs = (1 * 1000 / gifFpt).toLong()
            // Integer division: a 3000000 us window at 200000 us steps yields 15 frames.
            options.frameCount = ((options.endUs - options.startUs) / options.decodeDurationUs).toInt()

            val size = b_size ?: Size(mediaFormat.getWidth(), mediaFormat.getHeight())

            mediaFormat.getRotation()
            options.rotate = mediaFormat.getRotation()

            // The scale applies to the explicit size or the source size, and toInt truncates
            // fractional pixels.
            options.outSize = Size((size.width * b_scale).toInt(), (size.height * b_scale).toInt())

            return options
        }
    }
}
