/*
 * Contract for named, typed media content that copies itself into an output stream and reports
 * success.
 */
package com.brivaza.base.utils.media

import java.io.FileNotFoundException
import java.io.OutputStream

interface MediaSource {
    val mimeType: String
    val mediaType: MediaType
    val name: String
    /**
     * 是否成功
     * */
    @Throws(FileNotFoundException::class)
    fun write(outStream: OutputStream): Boolean
}
