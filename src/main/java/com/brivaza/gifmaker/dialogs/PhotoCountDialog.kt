/*
 * A fixed 242×160 dp notice about the photo count. Tapping the count text checks login first, then
 * VIP. A logged-out user gets the login dialog and a logged-in non-VIP gets the VIP dialog, and
 * this dialog closes in both cases. For a logged-in VIP the tap does nothing. The image closes the
 * dialog, and the companion handlers forward to these two views.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import app.device.AppUtils
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogPhotoCountBinding
import app.gifmaker.presenter.UserInfoHolder

/**
 * 图片数量提示框：未登录时弹出登录框，非VIP时弹出VIP框
 */
class PhotoCountDialog : BaseDialog<DialogPhotoCountBinding>(DialogOption {
    width = FileUtils2.dpToPx(242)
    height = FileUtils2.dpToPx(160)
    cancleable = true
}) {
    override fun initView(view: View) {
        vb.countText.setOnClickListener {
            if (!UserInfoHolder.getInstance().isLoggedIn()) {
                LoginDialog().show(requireActivity().supportFragmentManager, "dialog_login")
                dismiss()
                // Without this return, a logged-out user would also be shown the VIP dialog.
                return@setOnClickListener
            }
            if (!AppUtils.isVip()) {
                VipDialog().show(requireActivity().supportFragmentManager, "dialog_vip")
                dismiss()
            }
        }
        vb.image.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onConfirmClicked(dialog: PhotoCountDialog, view: View) {
            dialog.vb.countText.performClick()
        }
        @JvmStatic
        fun onCancelClicked(dialog: PhotoCountDialog, view: View) {
            dialog.vb.image.performClick()
        }
    }
}
