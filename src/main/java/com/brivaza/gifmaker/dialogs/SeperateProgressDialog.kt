/*
 * Declares a progress dialog sized to its content that cannot be closed by tapping outside.
 * Building its options also calls ScreenUtils.adapt on the application context.
 */
package com.brivaza.gifmaker.dialogs

import util.ScreenUtils
import com.brivaza.base.JaBaseApp
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogSeperateProgressBinding

class SeperateProgressDialog : BaseDialog<DialogSeperateProgressBinding> (
        DialogOption {
            ScreenUtils.adapt(JaBaseApp.context)
            outAutoCancel = false
            cancleable = false
            width = -2
            height = -2
        }
)
