/*
 * Keeps at most one progress dialog alive through a shared singleton field. showLoading dismisses
 * any current dialog before showing a new one, and hideLoading dismisses it and forgets it.
 */
package com.brivaza.gifmaker.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.util.FileUtils2.dpToPx
import com.brivaza.gifmaker.base.DialogOption
import com.brivaza.gifmaker.dialogs.ProgressDialog

/**
 * 进度条Dialog
 */
object LoadingDialogHelper {
    private var progressDialog: ProgressDialog? = null

    fun hideLoading() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    fun showLoading(fragmentManager: FragmentManager, cancelable: Boolean = false, message: String = "") {
        // Showing a fragment after its state is saved would throw, so the call is dropped and any
        // existing dialog stays.
        if (fragmentManager.isStateSaved) return
        hideLoading()
        val width = dpToPx(120)
        val height = dpToPx(120)
        val dialogOption = DialogOption(cancelable, cancelable, width, height)
        val dataBundle = Bundle()
        dataBundle.putString("msg", message)

        progressDialog = ProgressDialog(dialogOption)
        progressDialog?.arguments = dataBundle
        progressDialog?.show(fragmentManager, "dialog_progress")
    }
}
