/*
 * Picks one video through the system visual media picker from a fragment with an empty layout, and
 * passes the prepared Uri to callback, or null if nothing was chosen. selectVideo sets callback
 * before showing the fragment, initView launches the picker, and handlePickResult invokes callback
 * and then removes the fragment.
 */
package com.brivaza.image_picker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.PickVisualMedia
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import kotlinx.coroutines.launch

class VideoPickFragment : VBFragment<EmptyBinding>() {

    var callback: ((Uri?) -> Unit)? = null

    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri -> handlePickResult(uri) }

    private fun handlePickResult(uri: Uri?) {
        log.print("pickVideo=${uri}")
        lifecycleScope.launch {
            callback?.invoke(uri?.let{requireContext().prepareMediaUri(it)})
            removeSelf()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // callback is a plain field, so it is lost when the fragment is recreated. In that case,
        // or when no callback was set, the fragment removes itself without opening the picker.
        if (callback == null || savedInstanceState!=null){
            removeSelf()
            return
        }
        pickMedia.launch(PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.VideoOnly).build())
    }

    companion object{
        // Handler called by the shared listener class app.listener.CallbackAdapter.
        @JvmStatic
        fun handlePickResult(fragment: VideoPickFragment, uri: Uri?) {
            fragment.handlePickResult(uri)
        }


        fun selectVideo(fm:FragmentManager,callback:(Uri?)->Unit){
            val frag = VideoPickFragment()
            frag.callback = callback
            frag.showSelf(fm,null,true)

        }
    }
}
