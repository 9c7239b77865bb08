/*
 * Collects a font file name from the user and passes it to ttfNameCallback before closing. The
 * field can be prefilled from the name argument.
 */
package com.brivaza.gifmaker.dialogs

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogTtfNameBinding
import com.brivaza.gifmaker.utils.toast

class TtfNameDialog : BaseDialog<DialogTtfNameBinding>(ttfNameOption()) {

    /**
     * Receives the text as typed; only an empty string is rejected, so a name made only of spaces
     * is still passed on.
     */
    var ttfNameCallback: ((String) -> Unit)? = null

    override fun initView(view: View) {
        vb.textView.setOnClickListener {
            val name = vb.editText.text.toString()
            if (TextUtils.isEmpty(name)) {
                "字体文件名不可以为空".toast()
                return@setOnClickListener
            }
            ttfNameCallback?.invoke(name)
            dismiss()
        }

        // If there are no arguments or no name key, the field stays empty.
        arguments?.getString("name")?.let {
            vb.editText.setText(it)
        }
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onConfirmClick(dialog: TtfNameDialog, view: View) {
            // Goes through the same listener, so the empty-name check and the callback still
            // apply.
            dialog.vb.textView.performClick()
        }
    }
}

private fun ttfNameOption(): DialogOption {
    val option = DialogOption()
    option.cancleable = true
    option.outAutoCancel = true
    option.width = FileUtils2.dpToPx(300)
    option.height = ViewGroup.LayoutParams.WRAP_CONTENT
    option.gravity = Gravity.CENTER
    option.alpha = .3f
    return option
}
