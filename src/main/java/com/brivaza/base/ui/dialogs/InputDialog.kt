/*
 * A full-width dialog anchored to the bottom that collects text and hands it to onConfirm. The
 * caller sets the public fields and callbacks before the dialog is shown. initView reads them once
 * to set up vb, so later changes have no effect. If neither hintText nor text is set, the dialog
 * dismisses itself during setup. Confirming passes the current text of vb.b to onConfirm and then
 * dismisses. The control in vb.c is only made visible and wired when onCancel is set.
 */
package com.brivaza.base.ui.dialogs

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.brivaza.base.databinding.DialogInputBinding
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption

class InputDialog : BaseDialog<DialogInputBinding>(createOption()) {
    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onConfirmClick(dialog: InputDialog, view: View) {
            // performClick runs the listener that initView put on vb.d, so this follows the same
            // path as a tap on confirm.
            dialog.vb.d.performClick()
        }

        @JvmStatic
        fun onCancelClick(dialog: InputDialog, view: View) {
            // If onCancel was null during initView, no listener was attached to vb.c, so this
            // click only reaches whatever vb.c handles by itself.
            dialog.vb.c.performClick()
        }

        /**
         * Built once and passed to the BaseDialog constructor, so every InputDialog shares these
         * window settings.
         */
        private fun createOption(): DialogOption {
            val option = DialogOption()
            option.width = ViewGroup.LayoutParams.MATCH_PARENT
            option.height = ViewGroup.LayoutParams.WRAP_CONTENT
            option.gravity = Gravity.BOTTOM
            option.cancleable = false
            option.outAutoCancel = true
            option.alpha = 0.7F
            return option
        }
    }

    var maxLine: Int? = null
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    var title: String? = null
    var hintText: String? = null
    var text: String? = null

    var onConfirm: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun initView(view: View) {
        // A dialog with both hintText and text null never builds its view; one with only a hint
        // and no text stays open.
        if (hintText == null && text == null) {
            dismiss()
            return
        }
        // Without a title, vb.e is hidden instead of showing empty text.
        title?.let {
            vb.e.text = it
        } ?: kotlin.run {
            vb.e.isVisible = false
        }
        maxLine?.let {
            // Only a limit of exactly 1 switches the field to single-line mode. The limit is set
            // after it, as leaving single-line mode lifts any limit.
            vb.b.isSingleLine = (it == 1)
            vb.b.setMaxLines(it)
        }
        vb.b.inputType = inputType
        vb.b.hint = hintText
        text?.let {
            vb.b.setText(it)
        }
        // The text is read at click time. The dialog then dismisses even when onConfirm is null.
        vb.d.setOnClickListener {
            onConfirm?.invoke(vb.b.text.toString())
            dismiss()
        }
        // When onCancel is null, vb.c keeps the visibility it has in the layout.
        if (onCancel != null) {
            vb.c.isVisible = true
            vb.c.setOnClickListener {
                onCancel!!.invoke()
                dismiss()
            }
        }

        // Let the dialog window take focus and show the soft keyboard
        dialog?.window?.let { window ->
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        vb.b.requestFocus()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
