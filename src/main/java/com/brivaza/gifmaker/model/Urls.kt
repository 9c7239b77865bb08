/*
 * Holds the server base address and builds the page addresses the app opens for its user
 * agreement, privacy and teenager pages.
 */
package com.brivaza.gifmaker.model

import android.content.Context
import app.media.AppInfo
import util.FilePaths
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object Urls {

    @JvmStatic
    val BASE_URL = "https://www.gifstudio.example/picture-edit/"
    /**
     * A mutable field, so Java code reads and may reassign it directly. Its value is computed
     * once, when the object is first initialized.
     */
    @JvmField var config = FilePaths.join(BASE_URL, "app/getExact")
    @JvmStatic
    fun userAgree(context: Context?): String {
        return FilePaths.join("https://www.gifstudio.example/static/projs/gifmaker/useragree.html?appName=", AppInfo.appName(context))
    }

    @JvmStatic
    fun privacy(): String {
        return "https://www.gifstudio.example/static/projs/gifmaker/privacy.html"
    }

    @JvmStatic
    fun teenager(): String {
        return "https://www.gifstudio.example/static/projs/gifmaker/teenager.html"
    }

}
