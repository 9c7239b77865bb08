/*
 * Picks one image from the gallery or the camera, then optionally crops it with UCrop and
 * compresses it before passing a Uri to the caller's callback. selectImage attaches a PickerAction
 * to a new fragment and shows it. initView reads that action and launches either the visual media
 * picker or a capture intent. Each result goes through onPickImage, then afterCrop, and ends in
 * onSuccess or onFail; each of these invokes the callback and removes the fragment. The camera
 * writes to one fixed cache file, which every instance shares through the companion helpers.
 */
package com.brivaza.image_picker

import androidx.activity.result.ActivityResult
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.PickVisualMedia
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.JaBaseApp
import com.brivaza.base.ui.base.BaseViewFragment
import com.brivaza.base.utils.FileUtils
import com.brivaza.base.utils.RandomUtils
import com.brivaza.image_picker.MediaPicker.From
import com.brivaza.image_picker.MediaPicker.PickerAction
import com.yalantis.ucrop.UCrop
import util.FilePaths
import image.compress.CompressEngine
import image.compress.CompressListener
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Uses an empty layout; it only drives the pick, crop and compress flow and removes itself when
 * done.
 */
class ImagePickFragment : BaseViewFragment(R.layout.base_fragment_empty) {

    /**
     * Registered in a property initializer because AndroidX requires launchers to be registered
     * before the fragment is created. A null Uri means no image was chosen.
     */
    private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        PickVisualMedia()
    ) { uri: Uri? ->
        log.info("galleryLauncher=$uri")
        if(uri!=null) {
            onPickImage(uri)
        }else {
            onFail("已取消")
        }
    }

    /**
     * The camera writes to the file passed as EXTRA_OUTPUT, so the result's data intent is not
     * read.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCameraResult(result) }

    /**
     * Reached from the launcher and from the companion's static wrapper.
     */
    private fun onCameraResult(result: ActivityResult) {
        log.info("cameraLauncher=$result")
        if (result.resultCode== Activity.RESULT_OK) {
            val file = cameraFile()
            // A RESULT_OK with a missing or empty file still counts as failure. initView deleted
            // the old file before launch, so a non-empty file must come from this capture.
            if(file.length() > 0) {
                // Passing false keeps the photo that was just written instead of deleting it.
                onPickImage(cameraUri(false))
            }else {
                onFail("拍照失败, 请重新拍摄或使用相册选择照片")
            }
        }else {
            onFail("拍照已取消")
        }
    }

    /**
     * Continues only on RESULT_OK with a UCrop output Uri; any other outcome ends in onFail.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        log.info("cropLauncher=$result")
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.let { UCrop.getOutput(it) }
            if (resultUri != null) {
                afterCrop(resultUri)
            }else {
                onFail("裁剪失败")
            }
        } else {
            onFail("裁剪已取消")
        }
    }

    /**
     * Must be set before the fragment is shown. It is not saved in the Bundle, so an instance
     * created any other way sees null.
     */
    var action: PickerAction? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val action = this.action
        // With no action there is no callback to report to, so the fragment simply removes itself.
        if(action == null) {
            removeSelf()
            return
        }

        if(action.option.from == From.Gallery) {
            val mimeType = action.option.mimeType
            // A null or empty mimeType falls back to images only. Otherwise the picker is limited
            // to that one type, e.g. "image/png".
            if (mimeType != null && mimeType.isNotEmpty()) {
                galleryLauncher.launch(
                    PickVisualMediaRequest(PickVisualMedia.SingleMimeType(mimeType))
                )
            } else {
                galleryLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }
        }else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Deleting the previous capture first lets onCameraResult tell a new photo from a
            // stale one by its length.
            val uri = cameraUri(true)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            cameraLauncher.launch(intent)
        }
    }

    private fun onPickImage(uri: Uri) {
        lifecycleScope.launch {
            val source = requireContext().prepareMediaUri(uri)
            // Any mimeType ending in "gif", e.g. "image/gif", skips both crop and compress and
            // delivers the prepared source directly.
            if (action?.option?.mimeType?.endsWith("gif") == true) {
                log.e("gif not crop or compress")
                onSuccess(source)
                return@launch
            }
            val uCropOption = action?.option?.uCropOption
            if(uCropOption!=null) {
                val cropFile = File(CacheUtils.getCacheFile(JaBaseApp.context, CACHE_DIR), FilePaths.join(RandomUtils.randomHex(15), "_crop.jpg"))
                val destination = Uri.fromFile(cropFile)
                cropLauncher.launch(UCrop.of(source, destination).withOptions(uCropOption).getIntent(JaBaseApp.context))
            }else {
                afterCrop(source)
            }
        }
    }

    /**
     * Receives either the crop output or the prepared source. With compress off, that Uri is
     * delivered as it is.
     */
    private fun afterCrop(resultUri: Uri) {
        val compress = action?.option?.compress == true
        if (compress) {
            fun compressFail(error: Throwable?) {
                val ignore = action?.option?.ignoreCompressFail == true
                if (ignore) {
                    onSuccess(resultUri)
                } else {
                    onFail("图片压缩失败", error)
                    deleteCacheUri(resultUri)
                }
            }

            val context = JaBaseApp.context
            // Compressed output goes to a "luban" subfolder of the picker cache dir, which is
            // created if missing.
            val dir = File(CacheUtils.getCacheFile(context, CACHE_DIR), "luban")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            CompressEngine.newBuilder(context).apply {
                source(resultUri)
                quality(100)
                // GIFs and empty paths are not compressed
                filter { path ->
                    !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
                }
                targetDir(dir.absolutePath)
                listener(object : CompressListener {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        compressFail(e)
                    }

                    override fun onStart() {
                    }

                    // This method shadows the fragment's onSuccess, so the outer one is called
                    // with the this@ImagePickFragment label.
                    override fun onSuccess(compressedFile: File) {
                        fun exist(file: File?): Boolean {
                            return file != null && file.exists()
                        }
                        if (exist(compressedFile)) {
                            log.info("压缩成功, file=" + compressedFile)
                            val file = compressedFile
                            val compressUri = Uri.fromFile(file)
                            this@ImagePickFragment.onSuccess(
                                compressUri                            )

                            // The input is deleted only when compression produced a different
                            // path. If the same file came back, deleting it would remove the
                            // delivered image.
                            if (resultUri.path != file.absolutePath) {
                                deleteCacheUri(resultUri)
                            }
                        } else {
                            log.info("compress success, file not exit=$compressedFile")
                            compressFail(null)
                        }
                    }
                })
            }.compress()
        } else {
            onSuccess(resultUri)
        }
    }

    /**
     * The callback receives a non-null Uri only on this path.
     */
    private fun onSuccess(resultUri: Uri) {
        action?.callback?.invoke(resultUri, "成功")
        removeSelf()
    }

    /**
     * Reports a null Uri plus a message, so callers tell the outcomes apart by the Uri.
     */
    private fun onFail(message: String, error:Throwable?=null) {
        // Called for its side effect of deleting any leftover camera file; the returned Uri is
        // discarded.
        cameraUri(true)
        error?.printStackTrace()
        action?.callback?.invoke(null, message)
        removeSelf()
    }

    companion object {
        // Handler called by the shared listener class app.listener.CallbackAdapter.
        @JvmStatic
        fun onCameraResult(fragment: ImagePickFragment, result: ActivityResult) {
            fragment.onCameraResult(result)
        }


        private const val CACHE_DIR = "base_image_picker"

        /**
         * The file name never changes, so each capture overwrites the previous one.
         */
        private fun cameraFile(): File {
            val context = JaBaseApp.context
            return File(CacheUtils.getCacheFile(context, CACHE_DIR), "camera_select.jpg")
        }

        /**
         * Builds a content Uri through FileProvider, which needs a provider with the authority
         * packageName + ".fileprovider". Passing true clears the old capture first.
         */
        private fun cameraUri(deleteFile:Boolean):Uri {
            val file = cameraFile()
            if(file.isFile && deleteFile) {
                file.delete()
            }
            val context = JaBaseApp.context
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }

        private fun deleteCacheUri(uri: Uri) {
            val path = uri.path
            if (uri.scheme == "file" && path != null) {
                FileUtils.delete(File(path), null)
            }
        }

        /**
         * The action is attached before showSelf so that initView can read it.
         */
        fun selectImage(fm: FragmentManager, option: PickerAction) {
            val fragment = ImagePickFragment()
            fragment.action = option
            fragment.showSelf(fm, null, false)
        }

    }

}
