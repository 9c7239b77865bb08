/*
 * Intro dialog sized to 90% of the screen width, with wrap-content height (-2) and 0.3 alpha;
 * tapping the image or calling onCloseClick dismisses it.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogGoldIntroBinding

class GoldIntroDialog : BaseDialog<DialogGoldIntroBinding>(DialogOption
{
    width = (FileUtils2.getScreenWidth() * 0.9f).toInt()
    height = -2
    alpha = 0.3f
})
{
    override fun initView(view: View)
    {
        vb.image.setOnClickListener { dismiss() }
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCloseClick(dialog: GoldIntroDialog, view: View) {
            dialog.dismiss()
        }
    }
}
