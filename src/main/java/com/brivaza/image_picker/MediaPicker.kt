/*
 * Lets a caller pick an image, several images or a video through a FragmentManager. Each select
 * call wraps the caller's callback in an action that also logs the result, then hands that action
 * to a picker fragment. Option describes a single-image pick: camera or gallery, a mime filter,
 * compression flags and uCrop settings. CropOption turns a size and an aspect ratio into uCrop
 * options built on the shared defaults. The logger is created lazily and can be toggled with
 * logEnable.
 */
package com.brivaza.image_picker

import android.graphics.PointF
import android.net.Uri
import android.util.Size

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.brivaza.base.JaBaseApp
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import app.io.Logger

import kotlin.jvm.JvmStatic

object MediaPicker {

    /**
     * Pairs a single-pick Option with a callback that receives the picked Uri, which may be null,
     * plus a message string.
     */
    class PickerAction(val option: Option, val callback: (Uri?, String) -> Unit)

    class MultiPickAction(
        val maxCount: Int,
        val mimeType: String = "image/*",
        val callback: (Set<Uri>) -> Unit
    )

    enum class From(val display: String) {
        Camera("用相机拍摄"),
        Gallery("从相册选择")
    }

    class MultiOption(var from: From, var maxCount: Int) {

        fun create(maxCount: Int) = MultiOption(From.Gallery, maxCount)
    }

    class Option private constructor(
        var from: From,
        var uCropOption: UCrop.Options? = null,
        var compress: Boolean = true,
        var ignoreCompressFail: Boolean = true
    ) {

        /**
         * see detail [MimeTypeMap]
         */
        var mimeType: String? = null
            set(value) {
                // A null assignment is ignored, and so is any value not starting with "image/", so
                // the field keeps its earlier value; gif() ends with "image/gif", while assigning
                // "video/mp4" would leave it null.
                if (value == null) {
                    return
                }
                if (value.startsWith("image/")) {
                    field = value
                }
            }

        fun setCropOption(cropOption: CropOption) {
            uCropOption = cropOption.toUCropOption()
        }

        fun setMaxBitmapSize(maxBitmapSize: Int) {
            // Falls back to the default uCrop options when none are set; a later setCropOption
            // replaces this whole object, bitmap size included.
            uCropOption = uCropOption ?: defaultUCropOption()
            uCropOption?.setMaxBitmapSize(maxBitmapSize)
        }

        companion object {
            @JvmStatic
            fun camera() = Option(From.Camera)

            @JvmStatic
            fun gallery() = Option(From.Gallery)

            @JvmStatic
            fun gif(): Option {
                val option = gallery()
                option.mimeType = "image/gif"
                return option
            }
        }
    }

    class CropOption(
        val maxSize: Size = Size(1800, 1800),
        val aspectRatio: PointF = PointF()
    ) {

        fun toUCropOption(): UCrop.Options {
            val option = defaultUCropOption()
            // Free-style cropping stays enabled from the defaults unless both ratio parts are
            // positive, so the default PointF of 0 by 0 keeps it on.
            if (aspectRatio.x > 0 && aspectRatio.y > 0) {
                option.setFreeStyleCropEnabled(false)
            }
            option.withAspectRatio(aspectRatio.x, aspectRatio.y)
            option.withMaxResultSize(maxSize.width, maxSize.height)
            return option
        }
    }

    val logger by lazy { Logger.create("MediaPicker", false) }

    /**
     * Colors are read from JaBaseApp.context, so that context must be set before any crop options
     * are built.
     */
    private fun defaultUCropOption()
        = JaBaseApp.context.run {
            UCrop.Options().apply {
                setFreeStyleCropEnabled(true)
                setShowCropFrame(true)
                setShowCropGrid(true)
                setCompressionQuality(100)
                setAllowedGestures(
                    UCropActivity.SCALE,
                    UCropActivity.ROTATE,
                    UCropActivity.SCALE
                )

                setToolbarColor(ContextCompat.getColor(this@run, R.color.colorPrimary))
                setStatusBarColor(ContextCompat.getColor(this@run, R.color.colorPrimaryDark))
                setToolbarWidgetColor(ContextCompat.getColor(this@run, R.color.color_ucrop))
            }
        }

    @JvmStatic
    fun selectMultiImage(fm: FragmentManager, maxCount: Int,
         mimeType: String? = null, onSelected: (Set<Uri>) -> Unit) {

        val action = MultiPickAction(maxCount, mimeType ?: "image/*") {
            onSelected(it)
            logger.log("uri=$it")
        }
        MultiImagePickerFragment.selectImage(fm, action)
    }

    @JvmStatic
    fun selectImage(fm: FragmentManager, option: Option, onSelected: (Uri?) -> Unit) {
        val action = PickerAction(option = option) { uri, msg ->
            onSelected(uri)
            logger.log("uri=$uri, msg=$msg")
        }
        ImagePickFragment.selectImage(fm, action)
    }

    @JvmStatic
    fun selectVideo(fm: FragmentManager, onSelected: (Uri?) -> Unit) {
        VideoPickFragment.selectVideo(fm) {
            onSelected(it)
            logger.log("uri=$it")
        }
    }

    fun logEnable(enable: Boolean) { logger.enabled = enable }
}
