/*
 * Presents a file on disk as an ImageUtils2.ImageSource of image media type. The name and MIME
 * type come from imageFileName, which defaults to the file's name but may differ from it.
 */
package com.brivaza.base.utils

import com.brivaza.base.utils.media.MediaType
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream

class FileImageData(val file: File, private val imageFileName: String = file.name) : ImageUtils2.ImageSource {

    override val mimeType: String
        get() {
        return ImageUtils2.getMimeTypeFromPath(imageFileName)
    }

    override val name: String get() = imageFileName

    override val mediaType: MediaType get() = MediaType.Image

    /**
     * Opening the file throws FileNotFoundException when it is missing, before any copy begins.
     */
    @Throws(FileNotFoundException::class)
    override fun write(out: OutputStream): Boolean {
        return IOUtils.copy(FileInputStream(file), out, true)
    }
}
