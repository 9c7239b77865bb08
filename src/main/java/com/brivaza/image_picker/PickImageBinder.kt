/*
 * Binds the picker grid's uris to two cell types: ordinary images get a holder whose remove click
 * passes its uri, and the placeholder entry gets an add cell.
 */
package com.brivaza.image_picker

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivaza.base.ui.adapter.BaseHolder
import com.brivaza.base.ui.adapter.IAdapterBinder
import com.brivaza.base.ui.adapter.RVSimpleAdapter
import com.brivaza.image_picker.databinding.ItemImagePickBinding
import com.brivaza.image_picker.databinding.ItemImagePickNewBinding

class PickImageBinder(
    private val toggleAction: (Uri?) -> Unit
) : IAdapterBinder<Uri> {

    override fun createHolder(adapter: RVSimpleAdapter<Uri>, parent: ViewGroup, viewType: Int): BaseHolder<Uri> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // toggleAction receives an image's uri when it is removed and null from the add cell,
            // so null means a new pick is wanted.
            0 -> PickImageHolder(ItemImagePickBinding.inflate(inflater, parent, false)) { toggleAction(it) }
            else -> PickNewImageHolder(ItemImagePickNewBinding.inflate(inflater, parent, false)) { toggleAction(null) }
        }
    }

    /**
     * Type 1 is used only for a uri equal to PickImageVm.ADD_URI; every other uri gets type 0.
     */
    override fun getViewType(adapter: RVSimpleAdapter<Uri>, position: Int): Int {
        // The placeholder entry is shown as the "add new image" cell
        return if (adapter.getData(position) == PickImageVm.ADD_URI) 1 else 0
    }

}
