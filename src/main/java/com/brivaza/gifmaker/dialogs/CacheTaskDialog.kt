/*
 * Shows a dialog with three clickable choices. initView hands each choice to a listener object
 * that routes the click to one of the companion handlers, passing this dialog. The caller assigns
 * cacheCallback and ignoreCallback before a click for them to run, and every handler ends by
 * dismissing the dialog.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import app.listener3.DispatchingClickListener
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogCacheTaskBinding
import action.CacheTaskClickListener

class CacheTaskDialog :
    BaseDialog<DialogCacheTaskBinding>(
        DialogOption {
            /**
             * The width is 90% of the screen width, truncated to an int, so 1080 px gives 972.
             */
            width = (FileUtils2.getScreenWidth() * 0.9f).toInt()
            height = -2
            outAutoCancel = true
            alpha = 0.65f
        }
    ) {

    // Each callback runs before the dialog is dismissed; if it is null, the click only dismisses
    // the dialog.
    var cacheCallback: (() -> Unit)? = null
    var ignoreCallback: (() -> Unit)? = null

    override fun initView(view: View) {
        vb.firstText.setOnClickListener(CacheTaskClickListener(this, 0))
        vb.thirdText.setOnClickListener(DispatchingClickListener(this))
        vb.secondText.setOnClickListener(CacheTaskClickListener(this, 1))
    }

    // Click handlers invoked by the listener classes set in initView.
    companion object {
        @JvmStatic fun onDismissClick(dialog: CacheTaskDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic fun onCacheClick(dialog: CacheTaskDialog, view: View) {
            dialog.cacheCallback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic fun onIgnoreClick(dialog: CacheTaskDialog, view: View) {
            dialog.ignoreCallback?.invoke()
            dialog.dismiss()
        }
    }

}
