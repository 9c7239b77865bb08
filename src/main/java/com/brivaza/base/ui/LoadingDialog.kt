/*
 * Declares the dialog that LoadingHelper shows. It is a BaseDialog bound to the small loading
 * layout and styled through DialogOption with the transparent dialog theme.
 */
package com.brivaza.base.ui

import com.brivaza.base.R
import com.brivaza.base.databinding.BaseDialogLoadingSmallBinding
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption

class LoadingDialog : BaseDialog<BaseDialogLoadingSmallBinding>(
    DialogOption().apply {
        this.themeStyle = R.style.BaseTransparentDialog
    }) {

}
