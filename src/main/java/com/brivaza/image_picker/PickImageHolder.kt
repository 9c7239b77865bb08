/*
 * Shows one picked image, loaded by Glide as a bitmap, with a remove button that hands the bound
 * uri to removeAction.
 */
package com.brivaza.image_picker

import android.view.View
import android.net.Uri
import com.bumptech.glide.Glide
import com.brivaza.base.ui.adapter.RVSimpleAdapter
import com.brivaza.base.ui.adapter.VBHolder
import com.brivaza.image_picker.databinding.ItemImagePickBinding

class PickImageHolder(
    itemVb: ItemImagePickBinding,
    val removeAction: (Uri) -> Unit
) : VBHolder<Uri, ItemImagePickBinding>(itemVb) {

    override fun bind(adapter: RVSimpleAdapter<Uri>, data: Uri, position: Int) {
        // The listener is reset on every bind, so a recycled holder removes its current uri rather
        // than an earlier one.
        itemVb.btnRemove.setOnClickListener {
            removeAction(data)
        }

        Glide.with(itemVb.ivImage)
            .asBitmap()
            .load(data)
            .into(itemVb.ivImage)
    }


    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onRemoveClicked(holder: PickImageHolder, uri: Uri, view: View) {
            holder.removeAction(uri)
        }
    }
}
