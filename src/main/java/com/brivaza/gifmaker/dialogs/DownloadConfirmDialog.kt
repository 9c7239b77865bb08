/*
 * Shows a two-button confirmation whose confirm action is delegated to a Callback set through
 * setCallback. Cancel dismisses the dialog. Confirm only calls the callback and leaves dismissal
 * to that callback or the caller.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import app.click.ClickListener
import app.listener3.DispatchingClickListener
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogDownloadConfirmBinding

/**
 * An empty option block keeps every DialogOption default.
 */
class DownloadConfirmDialog : BaseDialog<DialogDownloadConfirmBinding>(DialogOption {

}) {

    interface Callback {
        fun call()
    }

    private var mCallback: Callback? = null

    // Passing null clears the callback, so confirm then does nothing.
    fun setCallback(mCallback: Callback?) {
        this.mCallback = mCallback
    }

    override fun initView(view: View) {
        vb.secondText.setOnClickListener(DispatchingClickListener(this))
        vb.firstText.setOnClickListener(ClickListener(this))
    }

    // Click handlers invoked by the listener classes set in initView.
    companion object {
        @JvmStatic fun onCancelClick(dialog: DownloadConfirmDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic fun onConfirmClick(dialog: DownloadConfirmDialog, view: View) {
            dialog.mCallback?.call()
        }
    }
}
