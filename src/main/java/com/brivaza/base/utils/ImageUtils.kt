/*
 * Saves bitmaps or image files to the photo album, writes bitmaps to files, shares images through
 * the system chooser and renders views into bitmaps. Every album save goes through the
 * ImageUtils2.ImageSource overload of saveToAlbum. That overload asks for savePermission first and
 * only then calls ImageUtils2.getSourceValue, which does the actual write. Sharing turns a File
 * into a content Uri with FileProvider before sending it. Bitmap capture sizes a NestedScrollView
 * by its content and any other view by its own measured size.
 */
package com.brivaza.base.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity

import com.brivaza.base.JaBaseApp

import java.io.File
import java.io.FileOutputStream

/**
 * Description：图片工具
 * 1、可以截取View并获得bitmap
 * 2、可以保存bitmap或图片文件到相册，或者保存bitmap到文件
 * 3、图片分享
 */
object ImageUtils {

    /**
     * 保存图片到相册或文件
     */

    /**
     * 获取文件存储权限
     * 1、10以下需要申请文件存储权限
     * 2、10以上不需要申请文件权限
     */
    val savePermission: String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) null
        else Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * 是否需要权限
     */
    fun needPermission(context: Context?): Boolean {
        //小于10需要文件权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //本来就有写文件的权限
            if (ContextCompat.checkSelfPermission(
                    context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            // Returns true only below Android 10 when write permission is not yet granted. On
            // Android 10 and above it returns false without reading context, so a null context is
            // tolerated there, but below 10 a null context throws.
            return true
        }
        return false
    }

    /**
     * 请求文件读写权限
     */
    @JvmStatic
    fun callWithSavePermission(
        activity: FragmentActivity, block: (granted: Boolean) -> Unit
    ) {
        // On Android 10 and above savePermission is null, so what reaches block depends on how
        // requirePermissionWith treats a null permission.
        activity.requirePermissionWith(savePermission, call = block)
    }

    /**
     * 保存bitmap到相册，可以自定义保存名称
     */
    @JvmStatic
    fun saveToAlbum(
        activity: FragmentActivity,
        bitmap: Bitmap,
        name: String,
        format: Bitmap.CompressFormat
    ) {
        // Wraps the bitmap, its compress format and the name, then delegates with no result
        // callback.
        saveToAlbum(
            activity, BitmapImageData(bitmap, format, name)
        )
    }

    /**
     * 以PNG格式保存bitmap到相册，可以自定义保存名称
     */
    @JvmStatic
    fun saveToAlbumForJ(activity: FragmentActivity, bitmap: Bitmap, name: String) {
        // Fixes the format to PNG so callers only pass the bitmap and the name.
        saveToAlbum(activity, bitmap, name, Bitmap.CompressFormat.PNG)
    }

    /**
     * 保存图片文件到相册，可以自定义保存名称
     */
    @JvmStatic
    fun saveToAlbum(
        activity: FragmentActivity, imageFile: File, name: String,
        function: ((String?) -> Unit)? = null
    ) {
        saveToAlbum(activity,FileImageData(imageFile, name),function)
    }

    /**
     * 保存图片到文件
     * 1        将bitmap图片写入file
     */
    fun saveToFile(
        file: File, bitmap: Bitmap,
        format: Bitmap.CompressFormat, quality: Int
    ): Boolean {
        // The result is the return value of Bitmap.compress. When opening the stream yields null,
        // or useSafe yields null, the elvis turns it into false. For PNG the quality argument is
        // ignored by compress.
        return tryCatch { FileOutputStream(file) }?.useSafe {
            bitmap.compress(format, quality, it)
        } ?: false
    }

    /**
     * 业务调用保存图片
     */
    @JvmStatic
    fun saveToFile(
        file: File, bitmap: Bitmap,format: Bitmap.CompressFormat,
    ): Boolean {
        // Uses quality 100, the top of compress's 0–100 range.
        return saveToFile(file, bitmap, format, 100)
    }

    /**
     * 保存
     */
    @JvmStatic
    fun saveToAlbum(
        activity: FragmentActivity, data: ImageUtils2.ImageSource,
        function: ((String?) -> Unit)? = null
    ) {
        // All work happens in the permission callback. The callback receives null both when
        // permission is denied and when saving fails, so callers cannot tell the two cases apart.
        activity.requirePermissionWith(savePermission) { granted ->
            if (granted) {
                // A non-null value from getSourceValue is treated as success and shows the success
                // toast. A null value shows the failure toast.
                val url = ImageUtils2.getSourceValue(activity,data)
                //1   将结果回调给外界
                function?.invoke(url)
                //2  保存成功：提示去相册中进行查看
                if (url != null) {
                    activity.showToast("保存成功，请前往相册查看")
                } else {
                    activity.showToast("保存失败，您可以尝试把图片分享到微信保存")
                }
            } else {
                //1   没有获取存储权限，同样将null值告知回调
                function?.invoke(null)
                //2  没有获取到权限：提示授予文件存储权限
                activity.showToast("图片保存失败,请授予文件存储权限以用于保存图片")
            }
        }
    }

    /**
     * 分享图片
     * 传递file或uri即可调起分享
     */

    /**
     * 图片分享file
     */
    fun shareImg(activity: FragmentActivity, file: File) {
        //通过内容提供者把文件转成uri
        val uri = FileProvider.getUriForFile(activity, JaBaseApp.fileProvider, file)
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for the JaBaseApp.fileProvider authority.
        shareImgByUri(activity, uri)
    }

    /**
     * 分享图片uri
     */
    fun shareImg(activity: FragmentActivity, uri: Uri) {
        // A file-scheme Uri has the scheme prefix and its slashes stripped from its string form.
        // The result is rewrapped as a File and passed through FileProvider. Any other scheme is
        // shared as is.
        if (uri.scheme == "file") {
            val regex = Regex("file:/{2,}")
            val filePath = uri.toString().replace(regex, "")
            shareImg(activity, File(filePath))
        } else {
            shareImgByUri(activity, uri)
        }
    }

    /**
     * 分享图片的uri
     */
    private fun shareImgByUri(activity: FragmentActivity, uri: Uri) {
        //分享的内容
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // NEW_TASK replaces any flags already on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //分享的图片uri
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        //分享图片格式
        intent.type = "image/*"
        // The chooser lets the user pick the receiving app. It throws ActivityNotFoundException
        // only if nothing at all can be launched.
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }

    /**
     * 获取View的bitmap
     */
    fun createBitmap(view: View): Bitmap {
        //1、NestedScrollView子View高度通过child来计算就可以
        if (view is NestedScrollView) {
            // A scroll view's own height is only the visible part, so its content size is measured
            // separately.
            return createBitmapFromScrollView(view)
        }
        //1、其他View按照View长宽来创建bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //2、为View绑定Canvas
        view.draw(Canvas(bitmap))
        // Bitmap.createBitmap throws if the view has not been laid out yet, because the width or
        // height is then 0.
        return bitmap
    }

    //截取NestedScrollView的bitmap
    fun createBitmapFromScrollView(scrollView: NestedScrollView): Bitmap {
        // Adds up the heights of all direct children. For example, a single 3000-pixel child gives
        // h = 3000 even if the viewport is 800. With no children h is 0 and createBitmap throws.
        val h = scrollView.childCount.let { childSize ->
            var size = 0
            for (i in 0 until childSize) {
                //得到每个条目的高度
                val child: View = scrollView.getChildAt(i)
                size += child.height
            }
            size
        }
        // RGB_565 has no alpha channel, unlike the ARGB_8888 used for ordinary views. Transparent
        // areas therefore come out opaque.
        val bitmap: Bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        scrollView.draw(Canvas(bitmap))
        return bitmap
    }
}
