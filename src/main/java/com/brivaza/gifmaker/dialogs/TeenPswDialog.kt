/*
 * Asks for a teen-mode password and reports the outcome through caller-set callbacks. When
 * TeenUtils has no stored password, the dialog sets one; otherwise it checks the entry against the
 * stored value. The title, the input length limit and the confirm logic all read that stored value
 * to pick the mode.
 */
package com.brivaza.gifmaker.dialogs

import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogTeenPswBinding
import com.brivaza.gifmaker.utils.TeenUtils
import com.brivaza.gifmaker.utils.toast

class TeenPswDialog : BaseDialog<DialogTeenPswBinding>(teenPswOption()) {

    /**
     * cancelCallback is invoked only from the cancel text, not when the dialog is closed by
     * tapping outside or pressing back.
     */
    var cancelCallback: (() -> Unit)? = null
    var pswCallback: ((Boolean) -> Unit)? = null

    override fun initView(view: View) {
        vb.textView.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }

        vb.textView3.setOnClickListener {
            val psw = vb.editText.text.toString()
            if (psw.isBlank()) {
                "密码不可以为空".toast()
                return@setOnClickListener
            }
            if (psw.length < 4) {
                "密码不得小于4位数".toast()
                return@setOnClickListener
            }
            val reqPsw = TeenUtils.getTeenPsw()
            // A wrong entry reports false and closes the dialog. With no stored password, any
            // entry that passes the length check is saved as the new one.
            if (reqPsw.isNotBlank() && psw != reqPsw) {
                pswCallback?.invoke(false)
                dismiss()
                return@setOnClickListener
            }
            // On a successful check this writes back the same value already stored.
            TeenUtils.saveTeenPsw(psw)
            pswCallback?.invoke(true)
            dismiss()
        }

        // a new password is limited to 4 characters, verification allows up to 20
        vb.editText.filters = arrayOf(InputFilter.LengthFilter(if (TeenUtils.getTeenPsw().isBlank()) 4 else 20))

        vb.textView2.text = if (TeenUtils.getTeenPsw().isBlank()) "请设置密码" else "请验证密码"
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCancelClick(dialog: TeenPswDialog, view: View) {
            dialog.vb.textView.performClick()
        }
        @JvmStatic
        fun onConfirmClick(dialog: TeenPswDialog, view: View) {
            dialog.vb.textView3.performClick()
        }
    }
}

private fun teenPswOption(): DialogOption {
    val option = DialogOption()
    option.cancleable = true
    option.outAutoCancel = true
    option.width = FileUtils2.dpToPx(300)
    option.height = ViewGroup.LayoutParams.WRAP_CONTENT
    option.gravity = Gravity.CENTER
    option.alpha = .3f
    return option
}
