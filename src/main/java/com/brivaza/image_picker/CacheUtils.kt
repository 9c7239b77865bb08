/*
 * Returns a named cache subdirectory, created if it does not exist yet. The external cache is used
 * when external storage is mounted, and the internal cache otherwise.
 */
package com.brivaza.image_picker

import android.content.Context
import android.os.Environment
import java.io.File

object CacheUtils {
    /**
     * 获取缓存目录，如果没有，则创建
     *
     * @param context context
     * @param dir     缓存目录
     * @return 缓存目录
     */
    fun getCacheFile(context: Context, dir: String): File {
        var file: File
        file = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            File(context.externalCacheDir, dir)
        } else {
            File(context.cacheDir, dir)
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
