/*
 * Offers a VIP upgrade: one click opens VipActivity and closes the dialog, and the other only
 * closes it. An optional message passed to show replaces vb.d's text.
 */
package com.brivaza.gifmaker.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogVipBinding
import com.brivaza.gifmaker.ui.activities.user.VipActivity
import app.util.FileUtils2

class VipDialog : BaseDialog<DialogVipBinding>(buildOption()) {

    override fun initView(view: View) {
        vb.b.setOnClickListener { dismiss() }
        vb.c.setOnClickListener {
            startActivity(Intent(requireContext(), VipActivity::class.java))
            dismiss()
        }
        // A null msg is stored in the bundle but reads back as null, so the text from the layout
        // is kept.
        arguments?.getString(msgKey)
            ?.let { vb.d.text = it }
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onVipClick(dialog: VipDialog, view: View) {
            // Reuses the listener set in initView, so it has an effect only after initView has
            // run.
            dialog.vb.c.performClick()
        }
        @JvmStatic
        fun onCancelClick(dialog: VipDialog, view: View) {
            dialog.vb.b.performClick()
        }

        private const val msgKey = "msgKey"

        private fun buildOption() = DialogOption().apply {
            outAutoCancel = true
            // The width is 85% of the screen width, so a 1080 px screen gives 918.
            width = (FileUtils2.getScreenWidth() * 0.85f).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        fun show(fragmentManager: FragmentManager, msg: String? = null) {
            val dialog = VipDialog()
            dialog.arguments = Bundle().apply { putString(msgKey, msg) }
            dialog.show(fragmentManager, "dialog_vip")
        }
    }
}
