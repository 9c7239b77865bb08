/*
 * A recommendation prompt that cannot be cancelled or closed by an outside touch, 75% of the
 * display width. Ignore stores RECOMMEND_IGNORE and the current time in Prefs, then closes.
 * Confirm stores RECOMMEND_CONFIRM and the time and runs the callback, but only when a callback is
 * set. Confirm closes the dialog either way.
 */
package com.brivaza.gifmaker.dialogs

import android.view.View
import app.media.Prefs
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.databinding.DialogRecommendBinding

/**
 * 推荐
 */
class RecommendDialog : BaseDialog<DialogRecommendBinding>(
    DialogOption {
        cancleable = false
        outAutoCancel = false
        width =
            (BaseApplication.appContext.resources.displayMetrics.widthPixels * 0.75F).toInt()
        height = -2
    }) {

    private var recommendCallback: RecommendCallback? = null

    override fun initView(view: View) {
        vb.firstText.setOnClickListener {
            Prefs.putInt("RECOMMEND_SILENT_STRATEGY", RECOMMEND_IGNORE)
            Prefs.putLong("last_recommend_time", System.currentTimeMillis())
            dismiss()
        }
        vb.secondText.setOnClickListener {
            // With no callback, a confirm tap writes nothing to Prefs and only closes the dialog.
            if (null != recommendCallback) {
                Prefs.putInt("RECOMMEND_SILENT_STRATEGY", RECOMMEND_CONFIRM)
                Prefs.putLong("last_recommend_time", System.currentTimeMillis())
                recommendCallback!!.call()
            }
            dismiss()
        }
    }

    fun setRecommendCallback(recommendCallback: RecommendCallback?) {
        this.recommendCallback = recommendCallback
    }

    interface RecommendCallback {
        fun call()
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onIgnoreClicked(dialog: RecommendDialog, view: View) {
            dialog.vb.firstText.performClick()
        }
        @JvmStatic
        fun onConfirmClicked(dialog: RecommendDialog, view: View) {
            dialog.vb.secondText.performClick()
        }

        /**
         * These are the values stored under RECOMMEND_SILENT_STRATEGY. This dialog writes only 1
         * and 2.
         */
        const val RECOMMEND_NULL = 0
        const val RECOMMEND_IGNORE = 1
        const val RECOMMEND_CONFIRM = 2
    }
}
