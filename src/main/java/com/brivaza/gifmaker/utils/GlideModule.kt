/*
 * Sets up the app's Glide instance so that video file descriptors decode straight to Bitmaps.
 * Every request gets a default FfmpegGlideOptions value of 1/10f. Decoders from
 * VideoMediaCodecDecoder are registered for ParcelFileDescriptor and AssetFileDescriptor sources.
 */
package com.brivaza.gifmaker.utils

import app.support.FfmpegGlideOptions
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * 获取视频缩略图
 */

@Keep // 压缩保留类名
class GlideModule : AppGlideModule()
{
    private val TAG = "GlideModule"

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        Log.d(TAG, "applyOptions() called with: context = $context, builder = $builder")
        // 设置默认请求选项
        builder.setDefaultRequestOptions(RequestOptions().apply {
            set(FfmpegGlideOptions.percentageDurationOption, 1 / 10f)
        })
        super.applyOptions(context, builder);
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts this decoder ahead of Glide's built-in decoders in the "Bitmap" bucket, so
        // it is tried first for ParcelFileDescriptor input; it shares glide.bitmapPool.
        registry.prepend( // 注册 ParcelFileDescriptor.class和Bitmap.class
            "Bitmap",
            ParcelFileDescriptor::class.java,
            Bitmap::class.java,
            VideoMediaCodecDecoder.parcel(glide.bitmapPool)
        )
        // Same registration, for AssetFileDescriptor input.
        registry.prepend( // 注册 AssetFileDescriptor.class和Bitmap.class
            "Bitmap",
            AssetFileDescriptor::class.java,
            Bitmap::class.java,
            VideoMediaCodecDecoder.asset(glide.bitmapPool)
        )
        super.registerComponents(context, glide, registry);
    }
}
