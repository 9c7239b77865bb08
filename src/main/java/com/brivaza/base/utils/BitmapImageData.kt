/*
 * Wraps a Bitmap as an ImageUtils2.ImageSource: the MIME type and extension follow the compress
 * format, and write compresses straight into the given stream.
 */
package com.brivaza.base.utils

import android.graphics.Bitmap

import androidx.annotation.NonNull

import com.brivaza.base.utils.media.MediaType
import util.FilePaths

import java.io.OutputStream
import java.util.UUID

class BitmapImageData(
    val bitmap: Bitmap,
    val format: Bitmap.CompressFormat,
    private val imageName: String? = null,
    private val quality: Int = 80,
) : ImageUtils2.ImageSource {
    /**
     * Without imageName, each read builds a new random name, so two reads give different names.
     */
    override val name: String
        get() = imageName ?: FilePaths.fileName((UUID.randomUUID().toString().replace("-", "")),
            ImageUtils2.getExtension(format)
        )

    @get:NonNull
    override val mediaType: MediaType get() = MediaType.Image

    override val mimeType: String get() = ImageUtils2.getMimeType(format)

    override fun write(out: OutputStream): Boolean = bitmap.compress(format, quality, out)
}
