/*
 * Builds the font list offered for text from a fixed default entry, font files packaged under
 * assets "fonts" and font folders stored on the device, and passes the remote font list request on
 * to NetRepo. loadTypeface joins the local sources in that order, so the default entry, the only
 * one marked selected, comes first. Each loader builds a new list and shares no state with the
 * others.
 */
package com.brivaza.gifmaker.model

import android.content.Context
import com.brivaza.base.bean.Rest
import com.brivaza.gifmaker.bean.TTFBean
import com.brivaza.gifmaker.net.NetRepo
import com.valdano.library.utils.FileUtils
import sticker.FontInfo
import java.io.File
import java.io.IOException

class TypefaceModel {
    /**
     * Type 2 marks this entry, and it sets no address or preview path.
     */
    private fun loadDefaultTypeface(): FontInfo {
        FontInfo().apply {
            type = 2
            fileName = "默认"
            selected = true
            return this
        }
    }

    /**
     * Expects one level of subfolders under assets "fonts". Every non-jpg file in them becomes a
     * type 1 entry whose preview is the jpg with the same base name. For example, fonts/a/Kai.ttf
     * gives the name Kai and the preview fonts/a/Kai.jpg.
     */
    fun loadAssetTypeface(context: Context): MutableList<FontInfo> {
        val list = arrayListOf<FontInfo>()
        try {
            val list2 = context.assets.list("fonts")
            if (list2?.isNotEmpty() != true) return list
            val list3 = arrayListOf<String>().apply {
                list2.forEach { add("fonts/$it") }
            }
            list3.forEach { key ->
                val array = context.assets.list(key)!!
                array.forEach {
                    FontInfo().apply {
                        val arr = it.split("\\.".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                        // The second dot-separated part is taken as the extension, so the jpg
                        // previews themselves are skipped here.
                        if (!arr[1].equals("jpg", true)) {
                            fileName = arr[0]
                            address = "$key/$it"
                            previewPath = "$key/" + arr[0] + ".jpg"
                            type = 1
                            list.add(this);
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // An IOException ends the scan, but entries added before it are still returned.
            e.printStackTrace()
        }
        return list

    }


    /**
     * Each folder under the directory FileUtils returns for "font" supplies the font name. For
     * every child of that folder, a type 0 entry is added only when both <folder>.ttf and
     * <folder>.jpg exist inside the child, for example font/Kai/v1/Kai.ttf with
     * font/Kai/v1/Kai.jpg.
     */
    fun loadInnerTypeface(context: Context?): MutableList<FontInfo> {
        val list = arrayListOf<FontInfo>()
        val path: String = FileUtils.getDirPath(context, "font")
        val file = File(path)
        if (!file.exists()) return list
        val dirs = file.listFiles()
        if (dirs?.isNotEmpty() != true) return list
        for (folder in dirs) {
            if (folder.isDirectory) {
                val childs = folder.listFiles()
                if (childs?.isNotEmpty() != true) continue
                for (child in childs) {
                    //文件名字
                    val fileName: String = folder.name
                    val fontInfo = FontInfo().apply { this.fileName = fileName }
                    val path = child.absolutePath + "/" + fileName + ".ttf"
                    if (File(path).exists()) {
                        fontInfo.address = path
                        fontInfo.type = 0
                        val preview = child.absolutePath + "/" + fileName + ".jpg"
                        if (File(preview).exists()) {
                            fontInfo.previewPath = preview
                            list.add(fontInfo)
                        }
                    }
                }
            }
        }
        return list
    }

    suspend fun loadServerTypeface(): Rest<List<TTFBean.DataBean>> {
        return NetRepo.loadServerTypeface()
    }

    fun loadTypeface(context: Context): MutableList<FontInfo> {
        val list: MutableList<FontInfo> = mutableListOf()
        list.add(loadDefaultTypeface()) //默认
        list.addAll(loadAssetTypeface(context)) //内置
        list.addAll(loadInnerTypeface(context)) //内置新
        return list
    }
}
