// Stand-in for ActivityResultContracts.PickVisualMedia of androidx.activity 1.7, as a top-level
// class: the build stays on androidx.activity 1.3.1 (activity 1.7 needs androidx.core 1.8, whose
// resources aapt v1 cannot link against API 29), and a class cannot be added inside the library's
// ActivityResultContracts. Only the members the image picker calls are here.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest

/**
 * Picks one image or video: with the system photo picker where the device has one (Android 13
 * and later), otherwise with the document picker. The result is null when nothing was picked.
 */
open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {

    sealed interface VisualMediaType

    object ImageOnly : VisualMediaType

    object VideoOnly : VisualMediaType

    object ImageAndVideo : VisualMediaType

    class SingleMimeType(val mimeType: String) : VisualMediaType

    companion object {
        @JvmStatic
        fun isPhotoPickerAvailable(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        internal fun getVisualMimeType(input: VisualMediaType): String? = when (input) {
            is ImageOnly -> "image/*"
            is VideoOnly -> "video/*"
            is SingleMimeType -> input.mimeType
            is ImageAndVideo -> null
        }

        /**
         * The intent both contracts start; the document picker gets the MIME types as a filter.
         */
        internal fun pickIntent(context: Context, input: PickVisualMediaRequest): Intent {
            val mimeType = getVisualMimeType(input.mediaType)
            return if (isPhotoPickerAvailable(context)) {
                Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    type = mimeType
                }
            } else {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    if (mimeType != null) {
                        type = mimeType
                    } else {
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
                }
            }
        }

        internal fun resultUris(resultCode: Int, intent: Intent?): List<Uri> {
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
            val uris = LinkedHashSet<Uri>()
            intent.data?.let { uris.add(it) }
            val clipData = intent.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    clipData.getItemAt(i).uri?.let { uris.add(it) }
                }
            }
            return uris.toList()
        }
    }

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
        pickIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        resultUris(resultCode, intent).firstOrNull()
}

/**
 * Picks up to maxItems images or videos, the same way as PickVisualMedia; the result is empty
 * when nothing was picked. maxItems must be more than 1.
 */
open class PickMultipleVisualMedia(
    private val maxItems: Int
) : ActivityResultContract<PickVisualMediaRequest, List<Uri>>() {

    init {
        require(maxItems > 1) { "Max items must be higher than 1" }
    }

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
        PickVisualMedia.pickIntent(context, input).apply {
            if (PickVisualMedia.isPhotoPickerAvailable(context)) {
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
            } else {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        PickVisualMedia.resultUris(resultCode, intent)
}
