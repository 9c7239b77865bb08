/*
 * Runs an image-selection screen that returns a list of content Uris to its caller. initView reads
 * the max count and MIME type from the launch Intent, then either opens the system multi-select
 * gallery with the layout hidden, or shows a grid where images are added one at a time through
 * MediaPicker. Both paths end in selectEnd, which passes each Uri through prepareMediaUri, stores
 * the list as a result extra and finishes. Callers build the launch Intent with pickIntent and
 * read the result with getPickImages.
 */
package com.brivaza.image_picker

import androidx.activity.result.ActivityResult
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.widgets.SpacingItemDecoration
import com.brivaza.base.utils.dp
import com.brivaza.base.utils.showToast
import com.brivaza.image_picker.databinding.ActivityCustomMultiImagePickerBinding
import kotlinx.coroutines.launch

class CustomMultiImagePickerActivity : VBActivity<ActivityCustomMultiImagePickerBinding>() {
    lateinit var mimeType: String
    private val imageMultiPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onImagePickerResult(result) }

    /**
     * Handles the system picker's return. Multiple selections arrive in clipData, a single one in
     * data.
     */
    private fun onImagePickerResult(result: ActivityResult) {
        val data = result.data
        val clipData = data?.clipData
        if (clipData != null) {
            // The set drops duplicate Uris and keeps insertion order.
            val uris = mutableSetOf<Uri>()
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                uris.add(uri)
            }
            // With 5 distinct Uris and maxCount 2, a toast is shown and only the first 2 are
            // returned.
            if (uris.size > maxCount) {
                showToast(this, "" + maxCount + "")
                selectEnd(uris.toList().subList(0, maxCount))
            } else
                selectEnd(uris.toList())
        } else {
            // If neither clipData nor data is present, the activity finishes without setting a
            // result, so the caller gets the default cancelled result.
            data?.data?.let {
                selectEnd(listOf(it))
            } ?: finish()
        }
    }

    val pickVm by viewModels<PickImageVm>()
    /**
     * Overwritten in initView from the Intent extra, which also defaults to 2.
     */
    var maxCount = 2
    override fun getStatusBarType(): StatusBarType = StatusBarType.TRANS_NO_PADDING

    override fun initView(savedInstanceState: Bundle?) {
        maxCount = intent.getIntExtra(KEY_MAX_COUNT, 2)
        // A missing MIME type returns from initView right after finish(), so the grid, observers
        // and picker are never set up.
        mimeType = intent.getStringExtra(KEY_MIMETYPE) ?: let {
            finish()
            return
        }
        pickVm.init(maxCount)
        val gridLayoutManager = GridLayoutManager(this, 3)
        vb.rvImages.addItemDecoration(
            SpacingItemDecoration(
                3.dp, 1
            )
        )
        vb.rvImages.addItemDecoration(
            SpacingItemDecoration(
                3.dp, 0
            )
        )
        // A null item triggers a new single pick; a non-null item is removed from the view model.
        val adapter = PickImageBinder(toggleAction = {
            if (it == null) {
                pickNewSingle()
            } else {
                pickVm.remove(it)
            }
        }).buildAdapter()
        vb.rvImages.adapter = adapter


        vb.rvImages.layoutManager = gridLayoutManager

        vb.btnConfirm.setOnClickListener {
            selectEnd(this.pickVm.getSelectedImages())
        }
        pickVm.pickImages.observe(this) {
            adapter.setData(it)
            val size = pickVm.pickedCount()
            // Shows picked count over the limit, e.g. "1/2".
            vb.tvCount.text = "$size" + "/" + "${pickVm.maxCount}"
        }
        pickMulti()
    }

    private fun pickMulti() {
        // Only the generic image type or a blank type uses the multi-select system picker; any
        // other type falls back to the one-at-a-time grid.
        if (mimeType == "image/*" || mimeType.isBlank()) {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // The layout stays hidden because the result handler finishes the activity directly.
            vb.root.visibility = View.GONE
            imageMultiPicker.launch(Intent.createChooser(intent, ""))
        } else {
            // pick single
            vb.root.visibility = View.VISIBLE
            pickNewSingle()
        }
    }

    private fun pickNewSingle() {
        var options = MediaPicker.Option.gallery()
        options.mimeType = mimeType
        MediaPicker.selectImage(supportFragmentManager, options) {
            if (it != null) {
                pickVm.add(it)
                it.requirePermission()
            } else {
                // A cancelled pick closes the screen only when nothing has been picked yet;
                // otherwise the grid stays open.
                if (pickVm.pickedCount() == 0)
                    finish()
            }
        }
    }

    private fun selectEnd(images: List<Uri>) {
        lifecycleScope.launch {
            showLoading(200L)
            // An empty selection finishes without setting a result.
            if (images.isEmpty()) {
                dismissLoading()
                finish()
                return@launch
            }
            // Each Uri is replaced by the result of prepareMediaUri before it is returned.
            val cachedUri = images.map {
                this@CustomMultiImagePickerActivity.prepareMediaUri(it)
            }
            val data = Intent()
            data.putParcelableArrayListExtra(KEY_SELECT_IMAGES, ArrayList(cachedUri))
            setResult(RESULT_OK, data)
            dismissLoading()
            finish()
        }
    }

    companion object {
        // Handler called by the shared listener class app.listener.CallbackAdapter.
        @JvmStatic
        fun onImagePickerResult(activity: CustomMultiImagePickerActivity, result: ActivityResult) {
            activity.onImagePickerResult(result)
        }

        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onConfirmClick(activity: CustomMultiImagePickerActivity, view: View) {
            // Goes through the listener set in initView, so it ends in selectEnd with the current
            // selection.
            activity.vb.btnConfirm.performClick()
        }

        private const val KEY_MAX_COUNT = "key_max_count"
        private const val KEY_SELECT_IMAGES = "key_select_images"
        private const val KEY_MIMETYPE = "key_mime_type"

        fun pickIntent(context: Context, maxCount: Int, mimeType: String): Intent {
            return Intent(context, CustomMultiImagePickerActivity::class.java).apply {
                // These literal keys must stay equal to KEY_MAX_COUNT and KEY_MIMETYPE, which
                // initView reads.
                putExtra("key_max_count", maxCount)
                putExtra("key_mime_type", mimeType)
            }
        }

        fun getPickImages(intent: Intent): ArrayList<Uri>? {
            // From API 33 the typed overload is used; older versions use the untyped one.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    KEY_SELECT_IMAGES,
                    Uri::class.java
                )
            } else {
                intent.getParcelableArrayListExtra(KEY_SELECT_IMAGES)
            }
        }
    }
}
