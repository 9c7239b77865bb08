package com.brivaza.base.ui.activity

import android.graphics.drawable.Drawable
import java.io.File

/**
 * 解析出的安装包信息，cacheFile 为复制到缓存目录的安装包
 */
class ApkFileInfo(
    val cacheFile: File,
    val packageName: String,
    val appName: String,
    val icon: Drawable?,
    val versionName: String
)
