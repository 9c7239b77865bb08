/*
 * Supplies an image to ImageUtils2 by streaming it from a URI string. The mime type is the given
 * value or is derived from the image name. write copies the opened stream into the caller's
 * output.
 */
package com.brivaza.base.utils

import android.content.Context
import android.graphics.Bitmap
import com.brivaza.base.utils.media.MediaType
import util.FilePaths
import java.io.OutputStream
import java.util.UUID

class UriImageData(
    val context: Context,
    val uri: String,
    private val givenMimeType: String? = null,
    private val imageName: String,
) : ImageUtils2.ImageSource {

    override val mimeType: String
        get() {
        return givenMimeType ?: ImageUtils2.getMimeTypeFromPath(name)
    }

    override val mediaType: MediaType
        get() {
        return MediaType.Image
    }

    override val name: String
        get() {
        return imageName
    }

    override fun write(out: OutputStream): Boolean {
        return IOUtils.copy(ImageUtils2.openStream(context, uri), out, true)
    }

    /**
     * Takes the mime type from the format. With no name, it builds a random UUID without hyphens
     * plus the format's extension.
     */
    @Deprecated("format非必要")
    constructor(
        context: Context,
        uri: String,
        format: Bitmap.CompressFormat,
        imageName: String?
    ) : this(
        context,
        uri,
        ImageUtils2.getMimeType(format),
        imageName ?: FilePaths.fileNameWithExtension(
            UUID.randomUUID().toString().replace("-", ""),
            ImageUtils2.getExtension(format)
        )
    )
}
