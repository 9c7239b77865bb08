/*
 * Asks the user to confirm logging out, in a cancelable dialog 85% of the screen width wide. The
 * caller sets logoutCallback before showing the dialog. Only the confirm view runs that callback,
 * while all three views close the dialog.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import android.widget.TextView
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.DialogOption
import com.brivaza.gifmaker.base.LifecycleDialog
import util.ScreenUtils

class LogoutDialog : LifecycleDialog(
    DialogOption(
        cancelable = true,
        width = (ScreenUtils.screenWidth() * 0.85f).toInt()
    )
) {
    /**
     * Optional; if it is left null, confirm just closes the dialog with no logout action.
     */
    var logoutCallback: (() -> Unit)? = null
    lateinit var tvDialogLogoutClose: TextView
    lateinit var tvDialogLogoutConfirm: TextView
    lateinit var tvDialogLogoutCancel: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_logout
    }

    override fun initData() {

    }

    override fun initView(view: View) {
        tvDialogLogoutClose = view.findViewById(R.id.tvDialogLogoutClose)
        tvDialogLogoutConfirm = view.findViewById(R.id.tvDialogLogoutConfirm)
        tvDialogLogoutCancel = view.findViewById(R.id.tvDialogLogoutCancel)
        tvDialogLogoutClose.setOnClickListener {
            dismiss()
        }
        tvDialogLogoutCancel.setOnClickListener {
            dismiss()
        }
        tvDialogLogoutConfirm.setOnClickListener {
            // Runs the callback before dismissing, so it executes while the dialog is still
            // showing.
            logoutCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCloseClick(dialog: LogoutDialog, view: View) {
            // Reuses the close view's listener, so it dismisses exactly as a tap on close would.
            dialog.tvDialogLogoutClose.performClick()
        }
    }
}
