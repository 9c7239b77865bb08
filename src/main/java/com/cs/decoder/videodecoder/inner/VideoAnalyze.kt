/*
 * Opens the source through MediaExtractor with the app context, selects its first video track and
 * keeps that track's MediaFormat. The extractor is released before any constructor exception
 * propagates, so a failed construction leaves nothing open. After success the caller owns the
 * extractor and must call release.
 */
package com.cs.decoder.videodecoder.inner

import android.media.MediaExtractor
import android.media.MediaFormat
import app.media.PathUtils
import app.util2.AppUtils
import com.cs.decoder.MsgException
import com.cs.decoder.videodecoder.function.selectVideoTrack

/**
 * Opens the video at dataSource (a path or a uri) and selects its video track.
 */
class VideoAnalyze(dataSource: String) {
    private val extractor = MediaExtractor()
    private val format: MediaFormat

    init {
        try {
            extractor.setDataSource(AppUtils.getAppContext(), PathUtils.toUri(dataSource), null)
        } catch (e: Exception) {
            extractor.release()
            throw e
        }
        val track = selectVideoTrack(extractor)
        if (track < 0) {
            extractor.release()
            throw MsgException("没有找到视频轨道")
        }
        format = extractor.getTrackFormat(track)
    }

    fun getMediaFormat(): MediaFormat = format

    fun getMediaExtractor(): MediaExtractor = extractor

    fun release() {
        extractor.release()
    }
}
