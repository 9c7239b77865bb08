/*
 * Stream and file helpers that copy bytes between streams, optionally shifting bytes, converting
 * buffers or reporting progress, and read or write whole streams and files as bytes or UTF-8
 * strings. The file and string helpers route through copyByShift, which does the actual loop. The
 * autoClose flag decides whether a finally block closes the streams; callers passing false keep
 * ownership. Most helpers print exceptions and return false, null or an empty string, except
 * readBytes(input, bytes) and writeFile's stream opening, which throw.
 */
package com.brivaza.base.utils

import com.brivaza.base.bean.Rest
import progress.ProgressListener
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

object IOUtils {
    @JvmStatic
    fun close(closeable: Closeable?) {
        // Null is ignored and any exception from close is printed and swallowed, so a finally
        // block never throws a second exception.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun copy(src: File, target: File, shiftByte: Byte? = null): Boolean {
        var input: InputStream? = null
        return try {
            // The catch only sees failures opening either file, since copyByShift catches its own
            // errors. If FileOutputStream(target) throws, copyByShift never receives input, so it
            // is closed here.
            input = FileInputStream(src)
            copyByShift(input, FileOutputStream(target), true, shiftByte)
        } catch (e: Exception) {
            close(input)
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun copyByConvert(
        input: InputStream,
        output: OutputStream,
        autoClose: Boolean = true,
        convert: (ByteBuffer, ByteBuffer) -> Int
    ): Boolean {
        return try {
            // The convert buffer is twice the read size, so convert can emit up to 2048 bytes per
            // 1024-byte chunk.
            val readBuffer = ByteBuffer.allocate(1024) // 每次最大读取1k
            val convertBuffer = ByteBuffer.allocate(2048)

            var readLength: Int

            do {
                // 读取
                readLength = input.read(readBuffer.array())

                // 未读到结尾时转换
                if (readLength != -1) {
                    // The read fills the backing array directly and leaves position at 0, so
                    // setting the limit to readLength exposes exactly the bytes just read to
                    // convert.
                    readBuffer.limit(readLength)
                    // convert must put its output in convertBuffer's backing array from the array
                    // offset and return the byte count; the buffer's position is not used by the
                    // write.
                    val convertLength = convert(readBuffer, convertBuffer)

                    // Only a positive return from convert causes a write, of the count it returns.
                    if (convertLength > 0) {
                        output.write(
                            convertBuffer.array(),
                            convertBuffer.arrayOffset(),
                            convertLength
                        )
                    }
                }

                // Both buffers go back to position 0 and full capacity before the next round.
                readBuffer.clear()
                convertBuffer.clear()
            } while (readLength != -1)

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            if (autoClose) {
                close(input)
                close(output)
            }
        }
    }


    @JvmStatic
    fun copyByShift(
        input: InputStream,
        output: OutputStream,
        autoClose: Boolean = true,
        shiftByte: Byte? = null
    ): Boolean {
        try {
            var len = -1

            val buf = ByteArray(1024)

            // Each round reads up to 1024 bytes. shift receives that count, so it only gets this
            // round's bytes. True is returned only after end of stream.
            while ((input.read(buf).apply { len = this }) != -1) {
                shiftByte?.let { buf.shift(shiftByte, len) }
                output.write(buf, 0, len)
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (autoClose) {
                close(input)
                close(output)
            }
        }
        return false
    }


    @JvmStatic
    fun copy(
        input: InputStream,
        output: OutputStream,
        autoClose: Boolean = true,
        listener: ProgressListener? = null
    ): Boolean {
        try {
            var received = 0
            var len = -1
            val buf = ByteArray(8192)

            // listener gets the running total: reads of 8192, 8192 and 100 bytes report 8192,
            // 16384 and 16484.
            while (input.read(buf).apply { len = this } != -1) {
                output.write(buf, 0, len)
                received += len
                listener?.onProgress(received)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (autoClose) {
                // 关闭读入
                close(input)
                // 关闭输出
                close(output)
            }
        }

        return false
    }

    @JvmStatic
    fun readBytes(input: InputStream, autoClose: Boolean, shiftByte: Byte? = null): ByteArray? {
        return ByteArrayOutputStream().run {
            try {
                // autoClose is false so the byte buffer stays open for toByteArray. The return
                // value is computed before the finally block closes anything.
                if (!copyByShift(input, this, false, shiftByte)) {
                    return null
                }

                return toByteArray()
            } finally {
                if (autoClose) {
                    IOUtils.close(input)
                    IOUtils.close(this)
                }
            }
        }
    }

    /**
     * 读取[input]到[bytes]缓冲区中
     * @return 读取的字节长度 可能为0
     */
    @Throws(IOException::class)
    fun readBytes(input: InputStream, bytes: ByteArray): Int {
        var offset = 0
        var remainBufLength = bytes.size - offset

        var readLen: Int
        while (remainBufLength > 0) {
            // Stops at the first read returning 0 or -1. For a 10-byte array, reads of 4 then -1
            // return 4, and reads of 4 then 6 return 10. Exceptions propagate.
            if ((input.read(bytes, offset, remainBufLength).apply { readLen = this }) <= 0) {
                return offset
            }
            offset += readLen
            remainBufLength = bytes.size - offset
        }

        return offset
    }

    @JvmStatic
    fun readBytes(input: InputStream): ByteArray? {
        return try {
            val baos = ByteArrayOutputStream()

            var len = -1
            val buf = ByteArray(8192)

            while (true) {
                // input is never closed here, and any exception yields null.
                if ((input.read(buf).apply { len = this }) > 0) {
                    baos.write(buf, 0, len)
                } else {
                    break
                }
            }
            baos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun readInput(input: InputStream, autoClose: Boolean, shiftByte: Byte? = null): String {
        // Bytes decode as UTF-8, and a failed read gives the same empty string as an empty stream.
        return readBytes(input, autoClose, shiftByte)?.let { String(it) } ?: ""
    }

    @JvmStatic
    fun readFile(file: File, shiftByte: Byte? = null): String {
        // A missing file and a file that cannot be opened or read both yield an empty string.
        if (!file.exists()) {
            return ""
        }

        return try {
            readInput(file.inputStream(), true, shiftByte)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun writeFile(content: String, file: File, shiftByte: Byte? = null): Boolean {
        // toByteArray encodes as UTF-8, matching readInput's decoding.
        return writeFile(content.toByteArray(), file, shiftByte)
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun writeFile(content: ByteArray, file: File, shiftByte: Byte? = null): Boolean {
        // The parent directory is created when absent. If it neither exists nor can be made, false
        // is returned before any stream opens; opening can still throw FileNotFoundException.
        if (file.absoluteFile?.parentFile?.exists() != true && file.absoluteFile?.parentFile?.mkdirs() != true) {
            return false
        }

        return writeOut(content, file.outputStream(), true, shiftByte)
    }

    /**
     * 写入数据
     * @param autoClose 是否自动释放资源
     */
    @JvmStatic
    fun writeOut(input: ByteArray, output: OutputStream, autoClose: Boolean, shiftByte: Byte? = null): Boolean {
        // 纯内存缓存 不需要close
        val readIn = ByteArrayInputStream(input)

        return try {
            // copyByShift catches its own errors, so this try only ensures output is closed when
            // autoClose is set.
            copyByShift(readIn, output, false, shiftByte)
        } finally {
            if (autoClose) {
                // 进行资源关闭
                close(output)
            }
        }
    }

    fun <T : Closeable, R> useSafe(creator: () -> T, use: (T) -> R): Rest<R> =
        try {
            // An exception from creator or use becomes Rest.fail. The resource is closed before
            // the result is wrapped, even when use throws.
            Rest.success(creator().autoCloseWithError { use(it) })
        } catch (e: Exception) {
            Rest.fail(e)
        }
}
