/*
 * Asks the user to confirm deleting one search record or all of them, then runs a callback
 * supplied by the caller. setDeleteAll and setDeleteCallback must be called before the view is
 * built, because initView reads mDeleteAll only once when it picks the prompt text.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogSearchRecordDelBinding

/**
 * 搜索记录删除弹窗
 */
class SearchRecordDelDialog : BaseDialog<DialogSearchRecordDelBinding>(DialogOption.defaultOption()) {

    private var mDeleteAll = false
    /**
     * When this is null, confirming just closes the dialog.
     */
    private var mDeleteCallback: (() -> Unit)? = null

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The callback runs before dismiss, so it runs while the dialog is still showing.
     */
    private fun onConfirmDeleteClick(view: View) {
        mDeleteCallback?.invoke()
        dismiss()
    }

    override fun initView(view: View) {
        vb.firstText
            .setOnClickListener(this::onCloseClick)

        vb.secondText
            .setOnClickListener(this::onConfirmDeleteClick)

        if (mDeleteAll) {
            vb.thirdText.text = "是否删除全部记录？"
        } else {
            vb.thirdText.text = "是否删除本条记录？"
        }
    }

    fun setDeleteAll(mDeleteAll: Boolean) {
        this.mDeleteAll = mDeleteAll
    }

    fun setDeleteCallback(deleteCallback: () -> Unit) {
        this.mDeleteCallback = deleteCallback
    }



    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCloseClick(dialog: SearchRecordDelDialog, view: View) {
            dialog.onCloseClick(view)
        }
        @JvmStatic
        fun onConfirmDeleteClick(dialog: SearchRecordDelDialog, view: View) {
            dialog.onConfirmDeleteClick(view)
        }
    }
}
