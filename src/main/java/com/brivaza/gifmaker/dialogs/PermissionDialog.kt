/*
 * A two-button prompt, 90% of the screen width, that closes when touched outside. The first button
 * only closes it. The second runs the optional callback and then closes it. The companion handlers
 * call performClick on these same buttons, so both paths run the same code.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogPermissionBinding

class PermissionDialog : BaseDialog<DialogPermissionBinding>(DialogOption {
    outAutoCancel = true
    width = (FileUtils2.getScreenWidth() * 0.9F).toInt()
    /**
     * -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    height = -2
    alpha = 0.65F
}) {
    var callback: (() -> Unit)? = null
    override fun initView(view: View) {
        vb.firstText.setOnClickListener {
            dismiss()
        }
        vb.secondText.setOnClickListener {
            // With no callback set, this button still closes the dialog.
            callback?.invoke()
            dismiss()
        }
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCancelClicked(dialog: PermissionDialog, view: View) {
            dialog.vb.firstText.performClick()
        }
        @JvmStatic
        fun onConfirmClicked(dialog: PermissionDialog, view: View) {
            dialog.vb.secondText.performClick()
        }
    }
}
