/*
 * Copies an APK picked by content URI into a cache file and reads its package metadata for
 * display. loadData() enters the loading state and runs parseApk() on the IO dispatcher inside
 * viewModelScope. It posts either a success Rest carrying an ApkFileInfo or a failure message to
 * ld, then completes the loading state. getLd() exposes that LiveData to observers.
 */
package com.brivaza.base.ui.activity

import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.IOUtils
import com.brivaza.base.utils.md5
import com.brivaza.vms.LoadingVm

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallWechatApkVm : LoadingVm() {
    private val ld = MutableLiveData<Rest<ApkFileInfo>>()

    private suspend fun parseApk(uri: Uri): ApkFileInfo? {
        val context = JaBaseApp.context
        return withContext(Dispatchers.IO) {
            val cacheDir = context.getCacheDir("apk")
            val filePath = uri.toString()
            // Naming the copy by the MD5 of the URI string means the same URI always reuses, and
            // overwrites, the same cache file.
            val fileName = filePath.md5()
            val f = File(cacheDir, fileName)

            try {
                // Any exception while opening, copying or parsing is swallowed and yields null,
                // including a null stream failing the !! check.
                val ins = context.contentResolver.openInputStream(uri)
                FileOutputStream(f).use { outs ->
                    IOUtils.copy(ins!!, outs, true)
                }
                val packageManager = context.packageManager

                // getPackageArchiveInfo returns null for a file it cannot parse as an APK, which
                // also ends in null.
                val packageArchiveInfo = packageManager.getPackageArchiveInfo(f.absolutePath, 0)
                if (packageArchiveInfo != null) {
                    val applicationInfo = packageArchiveInfo.applicationInfo
                    val packageName = packageArchiveInfo.packageName
                    val name = applicationInfo?.loadLabel(packageManager)
                        .toString()
                    val versionName = packageArchiveInfo.versionName ?: ""
                    val icon = packageArchiveInfo.applicationInfo?.loadIcon(packageManager)
                    return@withContext ApkFileInfo(
                        f,
                        packageName,
                        name,
                        icon,
                        versionName
                    )
                }

            } catch (_: Exception) {
            }
            return@withContext null
        }
    }

    private fun Context.getCacheDir(name: String): File {
        // This resolves to the private getCacheDir(context) overload below, not
        // Context.getCacheDir(), and adds a named subfolder created on demand.
        val f = File(getCacheDir(this), name)
        if (!f.exists()) {
            f.mkdirs()
        }
        return f
    }

    fun getLd() = ld
    fun loadData(uri: Uri?) {
        // A null URI fails at once without entering the loading state.
        uri ?: run {
            ld.postValue(Rest.fail(msg = "安装包解析失败， 点击返回"))
            return
        }
        stateLoading()
        viewModelScope.launch {
            val parseApk = parseApk(uri)
            if (parseApk != null) {
                ld.postValue(Rest.success(parseApk))
            } else {
                ld.postValue(Rest.fail(msg = "安装包解析失败， 点击返回"))
            }
            stateComplete()
        }
    }

    // 外部存储可用时优先使用外部缓存目录
    private fun getCacheDir(context: Context): File {
        // The external cache is used only when storage is mounted and externalCacheDir is
        // non-null. Otherwise the internal cacheDir is used.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }
    }


}
