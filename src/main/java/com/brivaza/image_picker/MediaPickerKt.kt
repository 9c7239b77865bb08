/*
 * Copies a content Uri into an app cache file so callers get a file Uri back, and keeps
 * ImagePicker as a deprecated alias of MediaPicker.
 */
package com.brivaza.image_picker

import android.content.Context
import android.net.Uri

import com.brivaza.base.utils.IOUtils
import com.brivaza.base.utils.MD5Utils

import util.FilePaths

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated(message = "使用MediaPicker")
val ImagePicker = MediaPicker

suspend fun Context.prepareMediaUri(uri: Uri): Uri {
    if (uri.requirePermission()) {
        return uri
    }
    // Runs on the IO dispatcher; the cache name is the MD5 of the Uri string, so the same Uri
    // reuses an earlier copy.
    return withContext(Dispatchers.IO) {
        IOUtils.useSafe({ this@prepareMediaUri.contentResolver.openInputStream(uri)!! }) {
            val imageCache = "image_picker".let {
                CacheUtils.getCacheFile(this@prepareMediaUri, it)
            }
            val name = MD5Utils.md5(uri.toString())
            val imageFile = File(imageCache, name)
            if (imageFile.exists()) {
                return@useSafe Uri.fromFile(imageFile)
            }

            // Writing to a "_temp" file and renaming it afterwards keeps a half-written copy from
            // counting as a cache hit.
            val tempFile = File(FilePaths.withSuffix(imageFile.absolutePath, "_temp"))
            if (IOUtils.copy(it, FileOutputStream(tempFile))) {
                tempFile.renameTo(imageFile)
                return@useSafe Uri.fromFile(imageFile)
            }
            // A failed copy returns the original Uri, and so does a null value from useSafe.
            return@useSafe uri
        }.value
    } ?: uri
}
