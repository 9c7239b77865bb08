/*
 * Shows the add cell; its button and onPickNewClicked both call pickNew, and the bound uri is
 * ignored.
 */
package com.brivaza.image_picker

import android.view.View
import android.net.Uri
import com.brivaza.base.ui.adapter.RVSimpleAdapter
import com.brivaza.base.ui.adapter.VBHolder
import com.brivaza.image_picker.databinding.ItemImagePickNewBinding

class PickNewImageHolder(
    itemVb: ItemImagePickNewBinding,
    val pickNew: () -> Unit
) : VBHolder<Uri, ItemImagePickNewBinding>(itemVb) {

    override fun bind(adapter: RVSimpleAdapter<Uri>, data: Uri, position: Int) {
        itemVb.btnAdd.setOnClickListener {
            pickNew()
        }
    }


    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onPickNewClicked(holder: PickNewImageHolder, view: View) {
            // view is unused; the call matches a click on btnAdd.
            holder.pickNew()
        }
    }
}
