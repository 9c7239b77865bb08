/*
 * Exposes a disk file as a MediaSource, taking its MIME type from a declared value, then the file
 * extension, then a media-type default, and streaming its bytes out.
 */
package com.brivaza.base.utils.media

import android.webkit.MimeTypeMap

import com.brivaza.base.utils.IOUtils

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class FileMediaSource(private val file: File,
                      override val mediaType: MediaType,
                      private val declaredMimeType: String? = null,
                      private val fileName: String = file.name) : MediaSource {
    override val mimeType: String
        get() {
            // Resolution order: with no declared type, "clip.MP4" gives "mp4" and the platform's
            // mapping for it, while an unknown extension falls through to the per-type default.
            declaredMimeType?.let { return it }
            MimeTypeMap
                .getFileExtensionFromUrl(file.absolutePath)
                .let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it!!.lowercase()) }
                ?.let { return it }
            return when (mediaType) {
                MediaType.Audio -> "audio/mpeg"
                MediaType.Video -> "video/mp4"
                MediaType.Image -> "image/jpeg"
                else -> throw Exception("不支持其他类型")
            }
        }

    override val name: String get() = fileName
    override fun write(outStream: OutputStream): Boolean {
        // True only when the copy's result value is exactly true, so a null or false value gives
        // false.
        return IOUtils.useSafe(
                { FileInputStream(file) },
                { inStream -> IOUtils.copy(inStream, outStream, false) }).value == true
    }
}
