/*
 * Adapts an InputStream and a file name to ImageUtils2.ImageSource. It always reports an image
 * media type and takes the MIME type from customMimeType or, when that is null, from the file
 * name.
 */
package com.brivaza.base.utils

import com.brivaza.base.utils.media.MediaType
import java.io.InputStream
import java.io.OutputStream

class StreamImageData(
    private val input : InputStream,
    private val imageFileName : String,
    private val customMimeType : String? = null
    ) : ImageUtils2.ImageSource{

    override val mediaType: MediaType
        get() = MediaType.Image

    override val name: String
        get() = imageFileName

    override val mimeType: String
        get() = customMimeType ?: ImageUtils2.getMimeTypeFromPath(imageFileName)

    override fun write(out: OutputStream): Boolean {
        return IOUtils.copy(input, out, true)
    }
}
