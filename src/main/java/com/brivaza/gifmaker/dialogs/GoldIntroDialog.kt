package com.brivaza.gifmaker.dialogs

import android.view.View
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogGoldIntroBinding

class GoldIntroDialog : BaseDialog<DialogGoldIntroBinding>(DialogOption
{
    /**
     * 90% of the screen width.
     */
    setWidth((FileUtils2.getScreenWidth() * 0.9f).toInt())
    /**
     * -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    setHeight(-2)
    setAlpha(0.3f)
})
{
    override fun initView(view: View)
    {
        vb.image.setOnClickListener { dismiss() }
    }
}
