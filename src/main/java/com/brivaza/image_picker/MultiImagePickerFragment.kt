/*
 * Runs an invisible fragment that opens an image picker, passes the prepared uris to the callback
 * of pickAction and then removes itself. onAttach uses pickAction to register a single or multiple
 * media launcher, and initView launches it or, without the system photo picker, the custom picker
 * activity. Both pickers report through onPick, even on cancel.
 */
package com.brivaza.image_picker

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.PickMultipleVisualMedia
import androidx.activity.result.contract.PickVisualMedia
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.BaseViewFragment
import com.brivaza.image_picker.MediaPicker.MultiPickAction
import kotlinx.coroutines.launch

class MultiImagePickerFragment : BaseViewFragment(R.layout.fragment_no_view) {

    companion object {
        // Handler called by the shared listener classes (app.listener.CallbackAdapter, lambdas.ListenerAdapter).
        @JvmStatic
        fun pickFromList(fragment: MultiImagePickerFragment, uris: List<*>) {
            // Elements that are not Uri instances are dropped before the list becomes a set.
            fragment.onPick(uris.filterIsInstance<Uri>().toSet())
        }

        fun selectImage(fm: FragmentManager, option: MultiPickAction) {
            MultiImagePickerFragment().also {
                it.pickAction = option
            }.showSelf(fm)
        }
    }

    /**
     * Registered in onAttach only when pickAction is already set; if it stays null, initView
     * removes the fragment at once.
     */
    private var pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    var pickAction: MultiPickAction? = null

    private val customPicker =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled result still calls onPick with an empty set, so the callback fires and
            // the fragment goes away.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                onPick(CustomMultiImagePickerActivity.getPickImages(it.data!!)?.toSet())
            } else {
                onPick(emptySet())
            }
        }

    private fun onPick(uris: Set<Uri>?) {
        lifecycleScope.launch {
            // A null set yields an empty result; uris that prepareMediaUri turns into equal values
            // collapse into one entry of the set.
            val result = uris?.map {
                requireContext().prepareMediaUri(it)
            }?.toSet().orEmpty()
            pickAction?.callback?.invoke(result)
            this@MultiImagePickerFragment.removeSelf()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val launcher = pickMultipleMedia
        val action = pickAction
        if (launcher == null || action == null) {
            this.removeSelf()
            return
        }
        if (PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            launcher.launch(
                PickVisualMediaRequest(
                    PickVisualMedia.SingleMimeType(action.mimeType)
                )
            )
        } else {
            customPicker.launch(
                CustomMultiImagePickerActivity.pickIntent(
                    requireContext(),
                    action.maxCount,
                    action.mimeType,
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        val action = pickAction
        // Registration comes before super.onAttach and before the fragment starts, as the Activity
        // Result API requires; the null check avoids registering twice.
        if (pickMultipleMedia == null && action != null) {
            // The limit is the platform maximum on API 33 and later, else 100 with a photo picker
            // or 1 without, then capped by maxCount: maxCount 9 with a picker before API 33 gives
            // min(100, 9) = 9.
            val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MediaStore.getPickImagesMaxLimit()
            } else {
                if (PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
                    100
                } else {
                    1
                }
            }.coerceAtMost(action.maxCount)

            // A cap of 1 or less uses the single-item contract, whose null result on cancel
            // becomes an empty set in onPick.
            pickMultipleMedia = if (max > 1) {
                val contract = PickMultipleVisualMedia(max)
                this.registerForActivityResult(contract) {
                    onPick(it.toSet())
                }
            } else {
                val contract = PickVisualMedia()
                this.registerForActivityResult(contract) {
                    onPick(if (it != null) setOf(it) else null)
                }
            }
        }
        super.onAttach(context)
    }

}
