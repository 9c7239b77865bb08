/*
 * Shows a dialog 90% of the screen wide and as tall as its content, which closes when its image is
 * tapped, when onCloseClick is called, or, per its option flags, on a tap outside.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import android.view.ViewGroup
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogAlgorithmIntroBinding

class AlgorithmIntroDialog:BaseDialog<DialogAlgorithmIntroBinding>(
    DialogOption {
        cancleable = true
        outAutoCancel = true
        /**
         * Computed once when the dialog is built, so a 1080 px wide screen gives 972 px.
         */
        width = (FileUtils2.getScreenWidth()*0.9f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
){
    
    override fun initView(view: View) {
        vb.image.setOnClickListener {
            dismiss()
        }
    }
    
    

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCloseClick(dialog: AlgorithmIntroDialog, view: View) {
            dialog.dismiss()
        }
    }
}
