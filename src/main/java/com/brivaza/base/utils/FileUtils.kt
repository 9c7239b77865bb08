/*
 * Saves streams and bitmaps to files, reads asset files into bytes or UTF-8 text (one reader
 * decrypts through DecryptInputStream), and deletes files or directory trees recursively. The save
 * and read helpers catch exceptions raised while writing or reading. They print the stack trace
 * and return false or null instead of throwing. The delete overloads report each visited path to a
 * callback and delete children before their directory. One overload stops partway when its
 * CancelChecker reports cancellation.
 */
package com.brivaza.base.utils

import android.content.Context
import android.graphics.Bitmap
import callback.CancelChecker
import callback.FileCallback
import crypto.DecryptInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Random

object FileUtils {

    val random: Random = Random()

    @JvmStatic
    fun save(input: InputStream, file: File): Boolean {
        return try {
            // The FileOutputStream is created inside the try, so a missing parent directory or a
            // permission error also yields false.
            IOUtils.copy(input, FileOutputStream(file))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    @JvmStatic
    fun saveImg(img: Bitmap, file: File): Boolean {
        var out: FileOutputStream? = null
        return try {
            out = FileOutputStream(file)
            // The result is compress's own success flag; the output is always JPEG at quality 80,
            // whatever the file extension.
            img.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // out stays null if the constructor failed, so the close must accept null.
            IOUtils.close(out)
        }
    }

    suspend fun saveImgSync(img: Bitmap, file: File): Boolean {
        // The blocking write runs on the IO dispatcher, so callers can suspend instead of blocking
        // their own thread.
        return withContext(Dispatchers.IO) {
            saveImg(img, file)
        }
    }


    @JvmStatic
    fun readBytesFromAsset(context: Context, name: String): ByteArray? {
        var inputStream: InputStream? = null
        var bytes: ByteArray? = null
        try {
            inputStream = context.assets.open(name)
            val outputStream = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            bytes = outputStream.toByteArray()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            inputStream?.close()
        }

        // The result is null when the asset cannot be opened or read; an empty asset gives an
        // empty array.
        return bytes
    }

    @JvmStatic
    fun readFromAsset(context: Context, name: String): String? {
        val bytes = readBytesFromAsset(context, name)
        return if (bytes != null) {
            String(bytes, StandardCharsets.UTF_8)
        } else null
    }


    @JvmStatic
    @Throws(IOException::class)
    fun readFromAssetDecrypt(context: Context, name: String): String? {
        var inputStream: DecryptInputStream? = null
        var returnValue: String? = null
        try {
            inputStream = DecryptInputStream(context.assets.open(name))
            val outputStream = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            val outputBytes = outputStream.toByteArray()
            // Decoding happens only after all decrypted bytes are buffered. A multi-byte UTF-8
            // character split across two 1024-byte reads still decodes correctly.
            returnValue = String(outputBytes, Charset.forName("utf-8"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return returnValue
    }


    @JvmStatic
    fun delete(file: File, cancel: CancelChecker, callback: FileCallback<File>): Boolean {
        // Cancellation is checked on entry, before the callback, so a cancelled run reports no
        // further paths.
        if (cancel.isCancelled()) return false
        callback.onFile(file)
        if (!file.exists()) {
            return true
        } else {
            if (file.isFile) {
                return file.delete()
            }
            if (file.isDirectory) {
                // listFiles returns null on an I/O error; the directory delete is then attempted
                // anyway and fails if it is not empty.
                val childFiles = file.listFiles()
                if (childFiles != null) {
                    for (childFile in childFiles) {
                        // Child results are ignored. A failed child leaves the directory
                        // non-empty, so the final delete returns false.
                        delete(childFile, cancel, callback)
                    }
                }
            }
        }
        // The check is repeated after the children, so a cancellation during the walk leaves this
        // directory in place and returns false.
        return if (cancel.isCancelled()) false else file.delete()
    }

    @JvmStatic
    fun delete(file: File, callback: FileCallback<File>?): Boolean {
        // The callback is optional here, and this overload cannot be cancelled.
        callback?.onFile(file)
        if (!file.exists()) {
            return true
        } else {
            if (file.isFile) {
                return file.delete()
            }
            if (file.isDirectory) {
                val childFiles = file.listFiles()
                if (childFiles != null) {
                    for (childFile in childFiles) {
                        delete(childFile, callback)
                    }
                }
            }
        }
        return file.delete()
    }


}
