package com.cs.decoder.videodecoder.function

import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat

/*
 * Helpers reading a video track's MediaFormat.
 */

fun MediaFormat.getWidth(): Int = getInteger(MediaFormat.KEY_WIDTH)

fun MediaFormat.getHeight(): Int = getInteger(MediaFormat.KEY_HEIGHT)

/**
 * Track duration in microseconds, 0 when unknown.
 */
fun MediaFormat.getDuration(): Long =
    if (containsKey(MediaFormat.KEY_DURATION)) getLong(MediaFormat.KEY_DURATION) else 0L

/**
 * Frame rate of the track; 30 when the container does not say.
 */
fun MediaFormat.getFps(): Double {
    if (!containsKey(MediaFormat.KEY_FRAME_RATE)) {
        return 30.0
    }
    return try {
        getInteger(MediaFormat.KEY_FRAME_RATE).toDouble()
    } catch (e: ClassCastException) {
        getFloat(MediaFormat.KEY_FRAME_RATE).toDouble()
    }
}

/**
 * Clockwise rotation the video is meant to be shown with: 0, 90, 180 or 270.
 */
fun MediaFormat.getRotation(): Int =
    if (containsKey("rotation-degrees")) getInteger("rotation-degrees") else 0

@JvmName("mimeOf")
fun MediaFormat.getMime(): String? = getString(MediaFormat.KEY_MIME)

fun getMime(format: MediaFormat): String? = format.getString(MediaFormat.KEY_MIME)

fun isSupportColorFormat(caps: MediaCodecInfo.CodecCapabilities, colorFormat: Int): Boolean {
    return caps.colorFormats.any { it == colorFormat }
}

/**
 * Selects the first video track of the extractor.
 *
 * @return its index, or -1 when there is none
 */
fun selectVideoTrack(extractor: MediaExtractor): Int {
    for (i in 0 until extractor.trackCount) {
        val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)
        if (mime != null && mime.startsWith("video/")) {
            extractor.selectTrack(i)
            return i
        }
    }
    return -1
}
